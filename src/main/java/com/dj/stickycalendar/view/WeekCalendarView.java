/*
 * Seven-column GridView showing one week from a WeekAdapter built from year, month, day and week;
 * taps go to WeekItemClickListener, which reads the package-private adapter and dayClickListener.
 * reload swaps in a fresh adapter and re-marks the remembered event days, so the marks survive
 * while other adapter state starts over.
 */
package com.dj.stickycalendar.view;

import com.dj.R;

import android.content.Context;
import android.widget.GridView;

import com.dj.stickycalendar.adapter.WeekAdapter;
import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 星期日历
 *
 * @see ContainerLayout
 * @see CalendarView
 */
public class WeekCalendarView extends GridView {

	WeekAdapter adapter;
	private List<String> eventDays = new ArrayList<String>();
	OnCalendarClickListener dayClickListener;

	public WeekCalendarView(Context context, int year, int month, int day, int week) {
		super(context);

		setupGrid();
		initAdapter(context, year, month, day, week);
	}

	private void setupGrid() {
		setCacheColorHint(getResources().getColor(android.R.color.transparent));
		setHorizontalSpacing(0);
		setVerticalSpacing(0);
		setNumColumns(7);

		setStretchMode(STRETCH_COLUMN_WIDTH);
		setSelector(R.color.none_color);
	}

	private void initAdapter(Context context, int year, int month, int day, int week) {
		adapter = new WeekAdapter(context, year, month, day, week);
		setAdapter(adapter);
		setOnItemClickListener(new WeekItemClickListener(this));
	}

	public void selectPosition(int position) {
		if (adapter != null) {
			// Position 0 does not select the first cell; it re-applies the adapter's
			// getSelectedPosition instead.
			if (position != 0) {
				adapter.setSelectedIndex(position);
			} else {
				adapter.setSelectedIndex(adapter.getSelectedPosition());
			}
		}
	}

	public void reload(Context context, int year, int month, int day, int week) {
		initAdapter(context, year, month, day, week);
		// The new adapter knows nothing of earlier marks, so the stored list is applied again.
		setEventDays(eventDays);
	}

	public int getColorDataPosition() {
		return adapter.getSelectedIndex();
	}

	public String getCurrentDay() {
		DayItem day = adapter.getSelectedDay();
		// Returns null when the adapter has no selected day.
		return day != null ? DateFormatUtils.formatChineseDate(day.getDate()) : null;
	}

	/**
	 * 设置标记的日期
	 * @param eventDays
	 */
	public void setEventDays(List<String> eventDays) {
		// The list reference is kept, not copied, so reload re-marks whatever it holds at that
		// time.
		this.eventDays = eventDays;
		adapter.markDates(eventDays);
	}

	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		this.dayClickListener = listener;
	}
}
