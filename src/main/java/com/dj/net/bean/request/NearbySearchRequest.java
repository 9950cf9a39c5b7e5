/*
 * Builds a paged nearby search body from a position given as longitude and latitude strings, plus
 * extra search parameters.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class NearbySearchRequest extends BaseRequest {

	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	private static String longitude = "longitude";
	private static String latitude = "latitude";
	private static String searchParams = "searchParams";
	
	/**
	 * The last parameter is named params but is stored under the key "searchParams"; the
	 * coordinates are sent as text, not numbers.
	 */
	public NearbySearchRequest(String _pageNo, String _pageSize, String _longitude,
			String _latitude, String params) {
		super();
		try {
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
			put(longitude, _longitude);
			put(latitude, _latitude);
			put(searchParams, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
