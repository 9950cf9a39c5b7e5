/*
 * Builds a paged organize search body that can carry both an organizeName and an organizeId.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrganizePageRequest extends BaseRequest {

	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	private static String organizeName = "organizeName";
	private static String organizeId = "organizeId";
	
	public OrganizePageRequest(String _pageNo, String _pageSize, String _organizeName, String _organizeId) {
		super();
		try {
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
			put(organizeName, _organizeName);
			// Either filter may be null, in which case put removes rather than adds that key.
			put(organizeId, _organizeId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
