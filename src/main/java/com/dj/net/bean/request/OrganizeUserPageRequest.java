/*
 * Builds a paged query body with organize, userId, pageNo and pageSize, in parameter order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrganizeUserPageRequest extends BaseRequest {

	private static String organize = "organize";
	private static String userId = "userId";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public OrganizeUserPageRequest(String _organize, String _userId, String _pageNo, String _pageSize) {
		super();
		try {
			put(organize, _organize);
			put(userId, _userId);
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
		} catch (JSONException e) {
			// A JSONException is printed; the object keeps whatever keys were already put.
			e.printStackTrace();
		}
	}
}
