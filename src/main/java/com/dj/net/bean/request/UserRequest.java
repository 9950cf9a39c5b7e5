/*
 * Wraps userId alone; a JSONException from put is caught and printed inside the constructor.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserRequest extends BaseRequest {

	private static String userId = "userId";
	
	public UserRequest(String _userId) {
		super();
		try {
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
