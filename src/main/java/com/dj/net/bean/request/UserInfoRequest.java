/*
 * Single userId key; a null argument leaves the object with no keys at all.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserInfoRequest extends BaseRequest {

	private static String userId = "userId";
	
	public UserInfoRequest(String _userId) {
		super();
		try {
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
