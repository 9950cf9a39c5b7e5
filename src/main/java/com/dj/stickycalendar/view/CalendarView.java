/*
 * Shows one month as a seven-column GridView backed by MonthAdapter. The constructor styles the
 * grid and builds the adapter, and selection and date queries go to that adapter. reload swaps in
 * a new adapter for another month and marks the remembered event days on it again.
 */
package com.dj.stickycalendar.view;

import android.content.Context;
import android.widget.GridView;

import com.dj.R;
import com.dj.stickycalendar.adapter.MonthAdapter;
import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 月份日历：六行七列，含前后月的日期
 *
 * @see ContainerLayout
 * @see WeekCalendarView
 */
public class CalendarView extends GridView {

	/**
	 * Selection, event marks and paging cells are all read from this adapter; reload replaces it
	 * with a new instance.
	 */
	MonthAdapter adapter;
	/**
	 * The last list given to setEventDays, kept so reload can mark the same days on the new
	 * adapter.
	 */
	private List<String> eventDays = new ArrayList<String>();
	/**
	 * Null until setOnCalendarClickListener is called.
	 */
	DayCallback dayClickListener;

	public CalendarView(Context context, int jumpMonth, int year, int month, int day) {
		super(context);

		setupGrid();
		initAdapter(context, jumpMonth, year, month, day);
	}

	private void setupGrid() {
		setCacheColorHint(getResources().getColor(android.R.color.transparent));
		setHorizontalSpacing(0);
		setVerticalSpacing(0);
		setNumColumns(7);

		// With zero spacing, stretching splits the full width into seven equal columns.
		setStretchMode(STRETCH_COLUMN_WIDTH);
		setSelector(R.color.none_color);
	}

	private void initAdapter(Context context, int jumpMonth, int year, int month, int day) {
		adapter = new MonthAdapter(context, jumpMonth, year, month, day);
		setAdapter(adapter);
		// A fresh click listener is set with each adapter, so reload replaces it too.
		setOnItemClickListener(new CalendarItemClickListener(this));
	}

	/**
	 * Position 0 reapplies the adapter's own selected position. Does nothing before an adapter
	 * exists.
	 */
	public void selectPosition(int position) {
		if (adapter != null) {
			if (position != 0) {
				adapter.setSelectedIndex(position);
			} else {
				adapter.setSelectedIndex(adapter.getSelectedPosition());
			}
		}
	}

	public void reload(Context context, int jumpMonth, int year, int month, int day) {
		initAdapter(context, jumpMonth, year, month, day);
		// 新的适配器没有标记，重新标记日期
		setEventDays(eventDays);
	}

	public int getColorDataPosition() {
		return adapter.getSelectedIndex();
	}

	public String getCurrentDay() {
		DayItem day = adapter.getSelectedDay();
		// Null when the adapter has no selected day; otherwise the date in the Chinese form
		// produced by DateFormatUtils.
		return day != null ? DateFormatUtils.formatChineseDate(day.getDate()) : null;
	}

	/**
	 * 设置标记的日期
	 * @param eventDays
	 */
	public void setEventDays(List<String> eventDays) {
		// Stores the caller's list itself, so later changes to that list also reach the next
		// reload.
		this.eventDays = eventDays;
		adapter.markDates(eventDays);
	}

	public void setOnCalendarClickListener(DayCallback listener) {
		this.dayClickListener = listener;
	}
}
