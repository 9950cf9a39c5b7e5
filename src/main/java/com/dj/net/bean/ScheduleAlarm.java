/*
 * Serializable set of alarm options: alarm, advance alarm, show-alarm, vibrate, a type and mSign.
 * All are strings with plain accessors and no defaults.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class ScheduleAlarm implements Serializable {
	/**
	 * 工作日程  提醒设置
	 */
	private String alarm;
	/**
	 * For the m-prefixed fields, the prefix is kept after get and set, giving getmAdvAlarm,
	 * setmAdvAlarm, getmSign and setmSign. These names differ from Schedule's getAdvAlarm.
	 */
	private String mAdvAlarm;
	private String mSign;
	private String showAlarm;
	private String type;
	private String vibrate;
	public String getAlarm() {
		return alarm;
	}
	public String getShowAlarm() {
		return showAlarm;
	}
	public String getType() {
		return type;
	}
	public String getVibrate() {
		return vibrate;
	}
	public String getmAdvAlarm() {
		return mAdvAlarm;
	}
	public String getmSign() {
		return mSign;
	}
	public void setAlarm(String alarm) {
		this.alarm = alarm;
	}
	public void setShowAlarm(String showAlarm) {
		this.showAlarm = showAlarm;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setVibrate(String vibrate) {
		this.vibrate = vibrate;
	}
	public void setmAdvAlarm(String mAdvAlarm) {
		this.mAdvAlarm = mAdvAlarm;
	}
	public void setmSign(String mSign) {
		this.mSign = mSign;
	}
}
