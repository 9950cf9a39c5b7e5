/*
 * Holds the same content and taskId keys as TaskContentRequest plus a state string, three keys in
 * all.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskContentStateRequest extends BaseRequest {

	private static String content = "content";
	private static String taskId = "taskId";
	private static String state = "state";
	
	public TaskContentStateRequest(String _content, String _taskId, String _state) {
		super();
		try {
			put(content, _content);
			put(taskId, _taskId);
			put(state, _state);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
