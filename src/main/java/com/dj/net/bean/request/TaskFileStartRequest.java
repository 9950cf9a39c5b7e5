/*
 * Builds a body for a task file with content, taskId, fileName and a startTime; it adds startTime
 * to the three keys of TaskFileUploadRequest.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskFileStartRequest extends BaseRequest {

	private static String content = "content";
	private static String taskId = "taskId";
	private static String fileName = "fileName";
	private static String startTime = "startTime";
	
	public TaskFileStartRequest(String _content, String _taskId,
			String _fileName, String _startTime) {
		super();
		try {
			put(content, _content);
			put(taskId, _taskId);
			put(fileName, _fileName);
			put(startTime, _startTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
