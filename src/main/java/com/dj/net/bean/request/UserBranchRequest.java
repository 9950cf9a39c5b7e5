/*
 * Holds a userId and a branchId; the object matches what BranchMemberRequest and
 * UserBranchSaveRequest build.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserBranchRequest extends BaseRequest {

	private static String userId = "userId";
	private static String branchId = "branchId";
	
	public UserBranchRequest(String _userId, String _branchId) {
		super();
		try {
			put(userId, _userId);
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
