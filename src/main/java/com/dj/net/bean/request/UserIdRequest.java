/*
 * Wraps one userId string; UserInfoRequest, UserKeyRequest, UserQueryRequest and UserRequest build
 * the same object.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserIdRequest extends BaseRequest {

	private static String userId = "userId";
	
	public UserIdRequest(String _userId) {
		super();
		try {
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
