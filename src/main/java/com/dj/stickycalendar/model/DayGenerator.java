/*
 * Builds the DayItem cells shown by the month and week adapters. Today's date and the selected
 * date live in static fields shared by every instance, with 0-based months as Calendar.MONTH uses
 * them. Each build compares cells against these fields to set the highlight flag and the instance
 * field selectedPosition. The date arithmetic relies on Calendar's lenient normalization, so
 * out-of-range days or months roll into the neighbouring months and years.
 */
package com.dj.stickycalendar.model;

import android.util.Log;

import java.util.Calendar;

public class DayGenerator {
	public static int todayYear = 0;// 今天的年份
	public static int todayMonth = 0;// 今天的月份
	public static int todayDay = 0;// 今天的日期
	// 选定的年月日
	public static int selectedYear = 0;// 选定的年份
	public static int selectedMonth = 0;// 选定的月份
	public static int selectedDay = 0;// 选定的日期

    /**
     * A build writes this only when it finds the selected date; otherwise it keeps its previous
     * value, which is 0 on a new instance.
     */
    public int selectedPosition = 0;// 选定日期的位置
	/**
	 * Moves a year and 0-based month by jumpMonth months and returns the normalized {year, month,
	 * day}; for example, 2024, month 10, jump 3 and day 1 give {2025, 1, 1}.
	 */
	private int[] shiftMonth(int year, int month,int jumpMonth ,
                             int currentDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month + jumpMonth);
        calendar.set(Calendar.DAY_OF_MONTH, currentDay);
        return new int[]{calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
    }

	/**
	 * Moves a date by jumpWeek weeks through the day field; for example, 30 January 2024 (month 0)
	 * moved one week gives {2024, 1, 6}.
	 */
	private int[] shiftWeek(int year, int month,int jumpWeek ,
						   int currentDay) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, currentDay + jumpWeek*7);
		return new int[]{calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
	}
	/**
	 * 刷新界面时，查找属于合适月份的天 用于CalendarView的显示
	 */
	public DayItem[] buildMonthDays(int yearOffset, int monthOffset, int jumpMonthOffset,
                                    int currentDay) {
        Calendar cal = Calendar.getInstance();
        int[] yearMonth = shiftMonth(yearOffset,monthOffset,jumpMonthOffset,1);
        int year =yearMonth[0];
        int month =yearMonth[1];
        int theDay = yearMonth[2];
        DayItem[] days = new DayItem[42];
		Calendar calendar = Calendar.getInstance();
		
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, theDay);
		int thisMonthLastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 这个月最后一天
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Sunday gives 0, so the grid columns run from Sunday to Saturday.
		int firstDayWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;// 这个月第一天是星期几
		// The day is already 1, so stepping back a month cannot overflow, as it could from 31
		// March; month 0 becomes December of the previous year.
		calendar.set(Calendar.MONTH, month - 1);
		int lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 前一个月一共多少天
		int nextMonthDay = 1;
		// The grid holds previous-month filler, then the month's days, then next-month filler. For
		// example, March 2024 starts on a Friday, so cells 0-4 are 25-29 February, cells 5-35 are
		// 1-31 March and cells 36-41 are 1-6 April.
		for (int i = 0; i < 42; i++) {
            DayItem dayItem = new DayItem();
			if (i < firstDayWeekDay) {
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, month);
				// Using add rather than set lets January step back into December of the previous
				// year.
				calendar.add(Calendar.MONTH, -1);
				calendar.set(Calendar.DAY_OF_MONTH, lastMonthDays + i
						- firstDayWeekDay + 1);
                dayItem.setType(-1);
			} else if (i < firstDayWeekDay + thisMonthLastDay) {
				int day = i - firstDayWeekDay + 1;
				// 判断是否是今天
				if (year == todayYear && month == todayMonth && day == todayDay) {
					dayItem.setHighlighted(true);
				}
				if (year == selectedYear && month == selectedMonth && day == selectedDay) {
				    selectedPosition = i;
				}
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, month);
				calendar.set(Calendar.DAY_OF_MONTH, day);
                dayItem.setType(0);
			} else {
				calendar.set(year, month, nextMonthDay);
				// nextMonthDay is at most 14, so adding a month leaves the day unchanged.
				calendar.add(Calendar.MONTH, 1);
				nextMonthDay++;
                dayItem.setType(1);
			}
            dayItem.setDate(calendar.getTime());
			days[i] = dayItem;
		}

		for(DayItem day:days){
			Log.d("getDateByYearMonth",
					"year:"+year + "month:"+month +"jumpMonth:"+jumpMonthOffset +"    "
							+ DateFormatUtils.formatChineseDateOnly(day.getDate()));
		}
		return days;
	}
	
	/**
	 * Builds the Sunday-to-Saturday week that contains the anchor date. Unlike buildMonthDays, it
	 * leaves each cell's type at 0, and only the anchor cell is checked against the selected date.
	 */
	public DayItem[] buildWeekDays(int yearOffset, int monthOffset,int jumpWeekOffset,
							 int currentDay){
		Calendar cal = Calendar.getInstance();
		int[] yearMonth = shiftWeek(yearOffset,monthOffset,jumpWeekOffset,currentDay);
		int year =yearMonth[0];
		int month =yearMonth[1];
		int theDay = yearMonth[2];
		DayItem[] days = new DayItem[7];
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, theDay);
		// This is the anchor's index in the row; for example, Wednesday 3 January 2024 gives 3, so
		// cell 0 is 31 December 2023 and cell 6 is 6 January.
		int firstDayWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;// 当天是星期几
		for (int i = 0; i < 7; i++) {
			DayItem dayItem = new DayItem();
            // Each cell starts again from the anchor, so its offset is not applied on top of the
            // previous cell's date.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, theDay);
			if (i < firstDayWeekDay) {
				calendar.set(Calendar.DAY_OF_MONTH,theDay -(firstDayWeekDay-i)
						 );
				// 判断是否是今天
				if (calendar.get(Calendar.YEAR) == todayYear && calendar.get(Calendar.MONTH) == todayMonth
						&& calendar.get(Calendar.DAY_OF_MONTH) == todayDay) {
					dayItem.setHighlighted(true);
				}
			} else if (i == firstDayWeekDay) {
				if (year == todayYear && month == todayMonth && theDay== todayDay) {
					dayItem.setHighlighted(true);
				}
				if (year == selectedYear && month == selectedMonth && theDay == selectedDay) {
					selectedPosition = i;
				}
                calendar.set(Calendar.DAY_OF_MONTH, theDay);
			} else {
				calendar.set(Calendar.DAY_OF_MONTH, i - firstDayWeekDay + theDay);
				if (calendar.get(Calendar.YEAR) == todayYear && calendar.get(Calendar.MONTH) == todayMonth
						&& calendar.get(Calendar.DAY_OF_MONTH) == todayDay) {
					dayItem.setHighlighted(true);
				}
			}
			dayItem.setDate(calendar.getTime());
			days[i] = dayItem;
		}
		return days;
	}
}
