/*
 * Builds a JSON body naming a user and a branch; it carries the same two keys as UserBranchRequest
 * and UserBranchSaveRequest.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BranchMemberRequest extends BaseRequest {

	private static String userId = "userId";
	private static String branchId = "branchId";
	
	public BranchMemberRequest(String _userId, String _branchId) {
		super();
		try {
			put(userId, _userId);
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
