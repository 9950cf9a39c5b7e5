/*
 * Builds a reply body for a task with userId, taskId, content, praise, replay and branchId,
 * written in parameter order.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskReplyRequest extends BaseRequest {

	private static String userId = "userId";
	private static String taskId = "taskId";
	private static String content = "content";
	private static String praise = "praise";
	private static String replay = "replay";
	private static String branchId = "branchId";
	
	public TaskReplyRequest(String _userId, String _taskId, String _content,
			String _praise, String _replay, String _branchId) {
		super();
		try {
			put(userId, _userId);
			put(taskId, _taskId);
			put(content, _content);
			put(praise, _praise);
			// The key is spelled "replay" as given; praise and replay are strings, so any flag or
			// count is sent as text.
			put(replay, _replay);
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
