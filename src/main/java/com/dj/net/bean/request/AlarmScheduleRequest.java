/*
 * Builds the JSON body for saving one alarm schedule: the constructor writes each argument under a
 * fixed key, so the object itself is the request payload.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class AlarmScheduleRequest extends BaseRequest {

	private static String scheduleId = "scheduleId";
	private static String date = "date";
	private static String lable = "lable";
	private static String valid = "valid";
	private static String alarm = "alarm";
	private static String advAlarm = "advAlarm";
	private static String vibrate = "vibrate";
	private static String showAlarm = "showAlarm";
	private static String taskName = "taskName";
	
	public AlarmScheduleRequest(int _scheduleId, String _date, String _lable,
			String _valid, String _alarm, String _advAlarm, String _vibrate,
			String _showAlarm, String _taskName) {
		super();
		try {
			// scheduleId is the one int argument, so put(String, int) stores it as a JSON number,
			// while the other values are stored as strings.
			put(scheduleId, _scheduleId);
			put(date, _date);
			put(lable, _lable);
			put(valid, _valid);
			put(alarm, _alarm);
			put(advAlarm, _advAlarm);
			put(vibrate, _vibrate);
			put(showAlarm, _showAlarm);
			put(taskName, _taskName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
