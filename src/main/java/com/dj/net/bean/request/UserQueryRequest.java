/*
 * One-key body holding userId; being a JSONObject, it can still take more keys after construction.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserQueryRequest extends BaseRequest {

	private static String userId = "userId";
	
	public UserQueryRequest(String _userId) {
		super();
		try {
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
