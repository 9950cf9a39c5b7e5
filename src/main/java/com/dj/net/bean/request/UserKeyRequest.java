/*
 * Carries only userId; the exception is printed and never reaches the caller.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserKeyRequest extends BaseRequest {

	private static String userId = "userId";
	
	public UserKeyRequest(String _userId) {
		super();
		try {
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
