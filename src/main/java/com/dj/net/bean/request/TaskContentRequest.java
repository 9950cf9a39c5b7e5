/*
 * Pairs content text with a taskId; content is put first, matching the parameter order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskContentRequest extends BaseRequest {

	private static String content = "content";
	private static String taskId = "taskId";
	
	public TaskContentRequest(String _content, String _taskId) {
		super();
		try {
			put(content, _content);
			put(taskId, _taskId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
