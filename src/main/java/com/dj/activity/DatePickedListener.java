/*
 * When a month is picked, this stores it as currentMonth in formatted form, clears adapterAttached
 * and reloads the task list for that month.
 */
package com.dj.activity;

import com.dj.views.pickerview.OnDatePickedListener;

import java.util.Date;

class DatePickedListener implements OnDatePickedListener {
	final ThemePartyDayActivity activity;

	DatePickedListener(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public void onDatePicked(Date date) {
		activity.currentMonth = ThemePartyDayActivity.formatMonth(date);
		activity.adapterAttached = false;
		activity.reloadTasks(true, activity.currentMonth);
	}
}
