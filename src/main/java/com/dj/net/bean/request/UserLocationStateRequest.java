/*
 * Builds a body reporting a user's state with a longitude and latitude, all four values as
 * strings.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserLocationStateRequest extends BaseRequest {

	private static String userId = "userId";
	private static String state = "state";
	private static String longitude = "longitude";
	private static String latitude = "latitude";
	
	public UserLocationStateRequest(String _userId, String _state,
			String _longitude, String _latitude) {
		super();
		try {
			put(userId, _userId);
			put(state, _state);
			put(longitude, _longitude);
			// Coordinates are stored as the strings passed in, not parsed into numbers.
			put(latitude, _latitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
