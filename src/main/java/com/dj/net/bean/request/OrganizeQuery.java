/*
 * Wraps one organize value under its key for a query request.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrganizeQuery extends BaseRequest {
	private static String organizeKey = "organize";
	public OrganizeQuery(String organize) {
		try {
			put(organizeKey,organize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
