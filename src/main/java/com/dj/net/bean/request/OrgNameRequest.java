/*
 * Wraps the single orgName value; a null argument leaves the object with no keys.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrgNameRequest extends BaseRequest {

	private static String orgName = "orgName";
	
	public OrgNameRequest(String _orgName) {
		super();
		try {
			put(orgName, _orgName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
