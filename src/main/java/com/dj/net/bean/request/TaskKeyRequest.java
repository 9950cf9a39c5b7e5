/*
 * Single-key body under taskId; a null argument produces an empty object.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskKeyRequest extends BaseRequest {

	private static String taskId = "taskId";
	
	public TaskKeyRequest(String _taskId) {
		super();
		try {
			put(taskId, _taskId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
