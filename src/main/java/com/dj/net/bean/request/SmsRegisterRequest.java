/*
 * Builds a registration body around a mobile number and an smsCode, with password, userName,
 * smsType, id and deviceId alongside.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class SmsRegisterRequest extends BaseRequest {

	private static String mobile = "mobile";
	private static String password = "password";
	private static String userName = "userName";
	private static String smsType = "smsType";
	private static String id = "id";
	private static String smsCode = "smsCode";
	private static String deviceId = "deviceId";
	
	public SmsRegisterRequest(String _mobile, String _password,
			String _userName, String _smsType, int _id, String _smsCode,
			String _deviceId) {
		super();
		try {
			put(mobile, _mobile);
			put(password, _password);
			put(userName, _userName);
			put(smsType, _smsType);
			// id is the only int argument, so put(String, int) stores it as a JSON number while
			// every other value is a string.
			put(id, _id);
			put(smsCode, _smsCode);
			put(deviceId, _deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
