package com.dj.schedule;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.MyScheduleActivity;
import com.dj.activity.StartActivity;
import com.dj.stickycalendar.model.DayItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import backend.Backend;

/** What the schedule tests share: the way in, and reading the calendar and the day's list. */
final class Screens {

	private Screens() {
	}

	/**
	 * A zone in which it is now about noon, so that "today" and reminders later today stay on one
	 * date however long a test runs (set before the stand-in starts: its seed dates are relative).
	 */
	static TimeZone noonZone() {
		return zone(offsetAt(12));
	}

	/** The offset from UTC (-12 to 11 hours) at which it is now this hour of the day. */
	static int offsetAt(int hour) {
		int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
		return offset > 11 ? offset - 24 : offset;
	}

	static TimeZone zone(int offset) {
		return TimeZone.getTimeZone(String.format("GMT%+03d:00", offset));
	}

	/** "yyyy-MM-dd" of today plus some days. */
	static String day(int offset) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** The app's own way to My schedule: a returning user, the splash, the home grid's fourth item. */
	static AppHost openMySchedule(Backend backend, String phone) {
		AppHost.loggedIn(backend, phone);
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		host.waitForNetwork();
		host.tapItem(R.id.grid_view, 3);
		host.top(MyScheduleActivity.class);
		host.waitForNetwork();
		return host;
	}

	/** The calendar page shown now. */
	static GridView page(AppHost host) {
		ViewPager pager = host.top().findViewById(R.id.schedule_calendar_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			if (child.getLeft() == pager.getScrollX())
				return (GridView) child;
		}
		throw new AssertionError("no page shown");
	}

	/** The grid position of a date ("yyyy-MM-dd") of this month on the page, or -1. */
	static int cell(GridView page, String date) {
		for (int i = 0; i < page.getAdapter().getCount(); i++) {
			DayItem item = (DayItem) page.getAdapter().getItem(i);
			if (item.getType() == 0 && new SimpleDateFormat("yyyy-MM-dd").format(item.getDate()).equals(date))
				return i;
		}
		return -1;
	}

	/** Taps a day cell as a finger does. */
	static void tapCell(AppHost host, GridView page, int position) {
		page.performItemClick(page.getChildAt(position), position, position);
		host.settle();
	}

	static boolean marked(GridView page, int position) {
		return page.getChildAt(position).findViewById(R.id.calendar_day_mark).getVisibility() == View.VISIBLE;
	}

	/** The texts of the schedule list's rows on screen. */
	static List<String> rows(AppHost host) {
		ListView list = host.top().findViewById(R.id.schedule_list);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			collect(list.getChildAt(i), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}

	static String text(AppHost host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	/** "yyyy年MM月dd日" of a "yyyy-MM-dd" date. */
	static String chinese(String date) {
		return date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
	}
}
