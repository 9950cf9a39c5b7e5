/*
 * Bundles content, taskId and fileName into one JSON object; content is stored as the single
 * string passed in.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskFileUploadRequest extends BaseRequest {

	private static String content = "content";
	private static String taskId = "taskId";
	private static String fileName = "fileName";
	
	public TaskFileUploadRequest(String _content, String _taskId, String _fileName) {
		super();
		try {
			put(content, _content);
			put(taskId, _taskId);
			put(fileName, _fileName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
