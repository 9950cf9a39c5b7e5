/*
 * Builds a paged list query for one organize value, with pageNo and pageSize sent as strings.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrganizePageListRequest extends BaseRequest {

	private static String organize = "organize";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public OrganizePageListRequest(String _organize, String _pageNo,
			String _pageSize) {
		super();
		try {
			put(organize, _organize);
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
		} catch (JSONException e) {
			// Errors are printed here, not rethrown.
			e.printStackTrace();
		}
	}

	
}
