/*
 * Formats the current time, in the device time zone, as a date or a date-time string.
 */
package com.dj.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

	/** 当天日期，如 2017-05-08 */
	public static String getDate() {
		// A new SimpleDateFormat is made on each call, so no instance of this non-thread-safe
		// class is shared.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	/** 当前时间，如 2017-05-08 14:30:05 */
	public static String getTimestamp() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
