/*
 * Pairs a userId with a registerId; the second parameter is named _registId but lands under the
 * key "registerId".
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class RegisterIdRequest extends BaseRequest {

	private static String userId = "userId";
	private static String registerId = "registerId";
	
	public RegisterIdRequest(String _userId, String _registId) {
		super();
		try {
			put(userId, _userId);
			put(registerId, _registId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
