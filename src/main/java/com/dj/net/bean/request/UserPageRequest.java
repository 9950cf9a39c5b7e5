/*
 * Builds a paged query for one user; the parameters take pageNo and pageSize before userId, and
 * the puts follow that order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserPageRequest extends BaseRequest {

	private static String userId = "userId";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public UserPageRequest(String _pageNo, String _pageSize, String _userId) {
		super();
		try {
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
