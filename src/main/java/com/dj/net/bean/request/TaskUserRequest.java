/*
 * Pairs a taskId with a userId, taskId first in both the parameters and the put order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskUserRequest extends BaseRequest {

	private static String taskId = "taskId";
	private static String userId = "userId";
	
	public TaskUserRequest(String _taskId, String _userId) {
		super();
		try {
			put(taskId, _taskId);
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
