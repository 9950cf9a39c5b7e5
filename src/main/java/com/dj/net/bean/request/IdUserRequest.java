/*
 * Pairs an id with a userId in one JSON object, two string keys set in argument order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class IdUserRequest extends BaseRequest {

	private static String id = "id";
	private static String userId = "userId";
	
	public IdUserRequest(String _id, String _userId) {
		super();
		try {
			put(id, _id);
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
