/*
 * Carries a user ID, a new password and a session ID as three string entries on the request.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

/**
 * 修改密码
 *
 */
public class ChangePasswordRequest2 extends BaseRequest{

	private static String userIdKey = "userId";
	private static String newPwdKey = "newPwd";
	private static String sessionIdKey = "sessionId";
	
	public ChangePasswordRequest2(String userId,String newPwd,String sessionId) {
		try {
			put(userIdKey,userId);
			put(newPwdKey,newPwd);
			put(sessionIdKey,sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
}
