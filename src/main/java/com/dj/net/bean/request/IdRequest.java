/*
 * Single-key body holding an id string; a null id yields an empty object.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class IdRequest extends BaseRequest {

	private static String id = "id";
	
	public IdRequest(String _id) {
		super();
		try {
			put(id, _id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
