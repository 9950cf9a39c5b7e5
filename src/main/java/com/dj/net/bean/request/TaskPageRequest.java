/*
 * Builds a paged query for one task from taskId, pageNo and pageSize, all sent as strings.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskPageRequest extends BaseRequest {

	private static String taskId = "taskId";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public TaskPageRequest(String _taskId, String _pageNo, String _pageSize) {
		super();
		try {
			put(taskId, _taskId);
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
