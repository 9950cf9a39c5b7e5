/*
 * Builds a body with userId, taskId, content, starValue and branchId, put in parameter order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskStarRequest extends BaseRequest {

	private static String userId = "userId";
	private static String taskId = "taskId";
	private static String content = "content";
	private static String starValue = "starValue";
	private static String branchId = "branchId";
	
	public TaskStarRequest(String _userId, String _taskId, String _content,
			String _starValue, String _branchId) {
		super();
		try {
			put(userId, _userId);
			put(taskId, _taskId);
			put(content, _content);
			// starValue arrives as a String, so it is sent as JSON text even when it holds a
			// number.
			put(starValue, _starValue);
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
