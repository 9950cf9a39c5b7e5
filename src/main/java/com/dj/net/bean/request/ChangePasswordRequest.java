/*
 * Puts userId, newPwd and oldPwd into one JSON object; the constructor takes the new password
 * before the old one, so callers must keep that order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class ChangePasswordRequest extends BaseRequest {

	private static String userId = "userId";
	private static String newPwd = "newPwd";
	private static String oldPwd = "oldPwd";
	
	public ChangePasswordRequest(String _userId, String _newPwd, String _oldPwd) {
		super();
		try {
			put(userId, _userId);
			put(newPwd, _newPwd);
			put(oldPwd, _oldPwd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
