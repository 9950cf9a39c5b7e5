/*
 * Builds a query body from a user, a branch, an organizes value and a taskType.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrganizeTaskTypeRequest extends BaseRequest {

	private static String userId = "userId";
	private static String branchId = "branchId";
	private static String organizes = "organizes";
	private static String taskType = "taskType";
	
	public OrganizeTaskTypeRequest(String _userId, String _branchId, String _organizes,
			String _taskType) {
		super();
		try {
			put(userId, _userId);
			put(branchId, _branchId);
			// organizes is taken as one string and stored as given, not as a JSON array.
			put(organizes, _organizes);
			put(taskType, _taskType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
