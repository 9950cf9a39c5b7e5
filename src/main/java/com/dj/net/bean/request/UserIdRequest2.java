/*
 * Wraps a single user ID under the "userId" key; any JSONException from put is printed, not
 * rethrown.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

/**
 * 发送用户ID请求
 *
 */
public class UserIdRequest2  extends BaseRequest{
	private static String userIdKey = "userId";
	
	public UserIdRequest2(String userId) {
		try {
			put(userIdKey,userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
