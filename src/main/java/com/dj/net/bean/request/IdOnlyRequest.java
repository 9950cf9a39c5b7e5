/*
 * Wraps one id string under the key "id"; it builds the same object as IdRequest.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class IdOnlyRequest extends BaseRequest {

	private static String id = "id";
	
	public IdOnlyRequest(String _id) {
		super();
		try {
			put(id, _id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
