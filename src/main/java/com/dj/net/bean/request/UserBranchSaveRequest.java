/*
 * Writes userId then branchId into one JSON object; any put failure is printed and the object is
 * kept as built so far.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserBranchSaveRequest extends BaseRequest {

	private static String userId = "userId";
	private static String branchId = "branchId";
	
	public UserBranchSaveRequest(String _userId, String _branchId) {
		super();
		try {
			put(userId, _userId);
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
