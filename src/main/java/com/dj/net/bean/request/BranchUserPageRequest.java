/*
 * Builds a paged query body for users of a branch from four string arguments.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BranchUserPageRequest extends BaseRequest {

	private static String branchId = "branchId";
	private static String userId = "userId";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public BranchUserPageRequest(String _branchId, String _userId, String _pageNo, String _pageSize) {
		super();
		try {
			// userId is written before branchId although the constructor takes branchId first;
			// each value still lands under its own key.
			put(userId, _userId);
			put(branchId, _branchId);
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
