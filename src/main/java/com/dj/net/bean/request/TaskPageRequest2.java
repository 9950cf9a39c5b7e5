/*
 * Carries a task ID together with a page number and page size, all as Strings, for a paged request
 * about one task.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class TaskPageRequest2 extends BaseRequest{
	private static String taskIdKey = "taskId";
	private static String pageNoKey = "pageNo";
	private static String pageSizeKey = "pageSize";
	
	public TaskPageRequest2(String taskId,String pageNo,String pageSize) {
		try {
			put(taskIdKey,taskId);
			put(pageNoKey,pageNo);
			put(pageSizeKey,pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
