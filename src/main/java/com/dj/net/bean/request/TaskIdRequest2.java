/*
 * Wraps a single task ID under the "taskId" key for a request.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskIdRequest2  extends BaseRequest{
	private static String taskIdKey = "taskId";
	
	public TaskIdRequest2(String taskId) {
		try {
			put(taskIdKey,taskId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
