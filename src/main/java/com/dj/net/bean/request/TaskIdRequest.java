/*
 * Wraps one taskId string; it builds the same object as TaskKeyRequest.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskIdRequest extends BaseRequest {

	private static String taskId = "taskId";
	
	public TaskIdRequest(String _taskId) {
		super();
		try {
			put(taskId, _taskId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
