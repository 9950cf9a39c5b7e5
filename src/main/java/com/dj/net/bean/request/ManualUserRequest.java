/*
 * Holds a manualName and a userId; the constructor takes manualName first but writes userId first.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class ManualUserRequest extends BaseRequest {

	private static String manualName = "manualName";
	private static String userId = "userId";
	
	public ManualUserRequest(String _manualName, String _userId) {
		super();
		try {
			put(userId, _userId);
			put(manualName, _manualName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
