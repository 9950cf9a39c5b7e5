/*
 * Builds a task creation body of ten string keys, from title through subType, written in parameter
 * order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskCreateRequest extends BaseRequest {

	private static String title = "title";
	private static String taskType = "taskType";
	private static String taskObject = "taskObject";
	private static String taskRequire = "taskRequire";
	private static String taskValue = "taskValue";
	private static String startTime = "startTime";
	private static String endTime = "endTime";
	private static String userId = "userId";
	private static String branchId = "branchId";
	private static String subType = "subType";
	
	/**
	 * subType is the last parameter though it pairs with taskType, which is second; startTime and
	 * endTime are strings, so their format is whatever the caller passes.
	 */
	public TaskCreateRequest(String _title, String _taskType,
			String _taskObject, String _taskRequire, String _taskValue,
			String _startTime, String _endTime, String _userId,
			String _branchId, String _subType) {
		super();
		try {
			put(title, _title);
			put(taskType, _taskType);
			put(taskObject, _taskObject);
			put(taskRequire, _taskRequire);
			put(taskValue, _taskValue);
			put(startTime, _startTime);
			put(endTime, _endTime);
			put(userId, _userId);
			put(branchId, _branchId);
			put(subType, _subType);
		} catch (JSONException e) {
			// The exception is printed; later keys are then missing.
			e.printStackTrace();
		}
	}

	
}
