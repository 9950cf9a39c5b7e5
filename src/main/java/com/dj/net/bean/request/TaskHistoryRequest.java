/*
 * Carries task ID, first-visit flag, task state, task history and user ID as five string entries.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskHistoryRequest extends BaseRequest{
	private static String taskIdKey = "taskId";
	private static String firstKey = "first";//是不是第一次访问
	private static String taskStateKey = "taskState";
	private static String taskHistoryKey = "taskHistory";
	private static String userIdKey = "userId";

	public TaskHistoryRequest(String taskId,String first,String taskState,String taskHistory,String userId) {
		try {
			// Each value is stored as given, without checks; a failing put skips the remaining
			// puts, but the object is still built.
			put(taskIdKey,taskId);
			put(firstKey,first);
			put(taskStateKey,taskState);
			put(taskHistoryKey,taskHistory);
			put(userIdKey,userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
