/*
 * Builds one JSON body that sets alarm options for a branch's tasks; tasks arrives as a single
 * string and is stored as given, not as a JSON array.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BranchTasksAlarmRequest extends BaseRequest {

	private static String branchId = "branchId";
	private static String tasks = "tasks";
	private static String taskName = "taskName";
	private static String date = "date";
	private static String lable = "lable";
	private static String alarm = "alarm";
	private static String advAlarm = "advAlarm";
	private static String vibrate = "vibrate";
	private static String showAlarm = "showAlarm";
	
	/**
	 * Unlike AlarmScheduleRequest, there is no scheduleId or valid key here, and every value,
	 * including branchId, is a string.
	 */
	public BranchTasksAlarmRequest(String _branchId, String _tasks,
			String _taskName, String _date, String _lable, String _alarm,
			String _advAlarm, String _vibrate, String _showAlarm) {
		super();
		try {
			put(branchId, _branchId);
			put(tasks, _tasks);
			put(taskName, _taskName);
			put(date, _date);
			put(lable, _lable);
			put(alarm, _alarm);
			put(advAlarm, _advAlarm);
			put(vibrate, _vibrate);
			put(showAlarm, _showAlarm);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
