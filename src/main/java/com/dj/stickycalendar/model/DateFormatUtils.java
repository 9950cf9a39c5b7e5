/*
 * Formats dates by applying a pattern to the default locale's date formatter. The Chinese variants
 * format first and then cut the year, month and day out of the result at fixed offsets, so they
 * assume a four-digit year.
 */
package com.dj.stickycalendar.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
	/**
	 * Returns the month's first day in Chinese form, whatever the day of the date; for example,
	 * any date in March 2024 gives 2024年03月01日. A null date gives an empty string.
	 */
	public static String formatChineseYearMonth(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance();
        String pattern = "yyyy-MM";
        formatter.applyPattern(pattern);
        String dateStr = formatter.format(date);
        String year = dateStr.substring(0,4);
        String month = dateStr.substring(5,7);
        return year+"年"+month+"月01日";
	}

	/**
	 * Unlike the other methods, a null date gives null here rather than an empty string.
	 */
	public static String formatDate(Date date,String pattern) {
		if (date == null) {
			return null;
		}
		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance();
        formatter.applyPattern(pattern);
        String dateStr = formatter.format(date);
        return dateStr;
	}
	
	public static String formatChineseDate(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance();
        String pattern = "yyyy-MM-dd";
        formatter.applyPattern(pattern);
        String dateStr = formatter.format(date);
        String year = dateStr.substring(0,4);
        String month = dateStr.substring(5,7);
        String day = dateStr.substring(8,10);
        return year+"年"+month+"月"+day+"日";
	}
	
	/**
	 * Gives the same output as formatChineseDate, for example 2024年03月05日.
	 */
	public static String formatChineseDateOnly(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance();
        String pattern = "yyyy-MM-dd";
        formatter.applyPattern(pattern);
        String dateStr = formatter.format(date);
        String year = dateStr.substring(0,4);
        String month = dateStr.substring(5,7);
        String day = dateStr.substring(8,10);
        return year+"年"+month+"月"+day+"日";
	}
}
