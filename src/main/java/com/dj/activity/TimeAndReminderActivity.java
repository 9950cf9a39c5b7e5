/*
 * Lets the user pick a reminder time on hour and minute wheels and choose advance-reminder offsets
 * from a fixed checklist, then returns them to the caller. onCreate reads the current alarm,
 * offsets and date from the intent, positions the wheels and pre-checks the matching offsets. The
 * sign-in button click formats the result and checks that the chosen date and time is not earlier
 * than now. If that check passes, it finishes with result code 1.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dj.adapter.CheckableListAdapter;
import com.dj.net.bean.TitledToggle;
import com.dj.views.pickerview.NumericWheelAdapter;
import com.dj.views.pickerview.WheelView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeAndReminderActivity extends BaseActivity implements
		View.OnClickListener {

	private CheckBox chkEnable;
	View layoutAlarm;
	ListView alarmList;
	private String advAlarm;
	private CheckableListAdapter alarmAdapter;
	private List<TitledToggle> reminderItems = new ArrayList<TitledToggle>();
	private int hour;
	private int minute;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private String alarmTime;
	private String vibrate;
	private String date;
	/**
	 * Parses both the current time and the picked time for the comparison in onClick; its pattern
	 * expects dash-separated dates.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Sets the list height to the summed measured height of its first rows, at most four, so with
	 * the six built-in offsets four rows are visible and the rest scroll. Each row is built
	 * through the adapter's getView and measured without bounds.
	 */
	private void adjustListHeight() {
		int totalCount = 4;
		int count = alarmAdapter.getCount();
		int displayCount = count > totalCount ? totalCount : count;
		int height = 0;
		for (int i = 0; i < displayCount; i++) {
			View view = alarmAdapter.getView(i, null, alarmList);
			view.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);
			height += view.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = alarmList.getLayoutParams();
		params.height = height;
		alarmList.setLayoutParams(params);
	}

	/**
	 * Formats the wheels' current positions as two-digit "HH:mm", e.g. hour 7 and minute 5 give
	 * "07:05"; both wheel adapters start at 0, so the item index equals the value.
	 */
	public String getActivity() {
		StringBuffer sb = new StringBuffer();
		String hour = hourWheel.getCurrentItem() + "";
		
		if (hour.length() == 1) {
			hour = "0" + hour;
		}
		String min = minuteWheel.getCurrentItem() + "";
		if (min.length() == 1) {
			min = "0" + min;
		}
		
		sb.append(hour).append(":").append(min);
		
		return sb.toString();
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.message_setting);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_signin) {
			Intent intent = new Intent();
			intent.putExtra("alarm", getActivity());
			// Strips the label text around each checked offset and joins the numbers with commas,
			// e.g. 5 and 30 checked give "5,30". The trailing comma is cut below, and "showAlarm"
			// is "Y" only when at least one offset was checked.
			String advAlarm = "";
			for (int i = 0; i < reminderItems.size(); i++) {
				if (reminderItems.get(i).getEnabled()) {
					advAlarm += reminderItems.get(i).getTitle()
							.replace("提前", "").replace("分钟", "") + ",";
				}
			}
			if (0 != advAlarm.length()) {
				advAlarm = advAlarm.substring(0, advAlarm.length() - 1);
				intent.putExtra("showAlarm", "Y");
			} else
				intent.putExtra("showAlarm", "N");
			intent.putExtra("advAlarm", advAlarm);
			// Vibration is always returned as "N", whatever the "vibrate" extra held.
			intent.putExtra("vibrate", "N");
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;// java月份从零开始
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			// The date extra's year, month and day markers become dashes to match dateFormat. diff
			// is now minus the picked time, so a pick at or after the current minute returns the
			// result. For example, with now at 9:30 and a pick of 9:45 on the same day, diff is
			// negative; an earlier pick shows a message and keeps the screen open.
			try {
				Date d1 = dateFormat.parse(year + "-" + month + "-" + day + " "
						+ hour + ":" + minute);
				Date d2 = dateFormat.parse(date.replace("年", "-")
						.replace("月", "-").replace("日", "")
						+ " "
						+ hourWheel.getCurrentItem()
						+ ":"
						+ minuteWheel.getCurrentItem());
				long diff = d1.getTime() - d2.getTime();
				if (diff <= 0) {
					this.setResult(1, intent);
					this.finish();
				} else {
					String msg = this.getString(R.string.tips_large_than);
					showMessage(msg);
				}
			} catch (ParseException e) {

				// A date extra that fails to parse leaves the screen open without a message.
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_warn);
		advAlarm = getIntent().getStringExtra("advAlarm");
		alarmTime = getIntent().getStringExtra("alarm");
		vibrate = getIntent().getStringExtra("vibrate");
		date = getIntent().getStringExtra("date");
		chkEnable = (CheckBox) findViewById(R.id.chk_alarm);
		layoutAlarm = findViewById(R.id.layout_alarm);
		alarmList = (ListView) findViewById(R.id.lv_alarm);
		alarmList.setDivider(null);
		alarmList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// An empty "alarm" extra starts the wheels at the current time; otherwise the value is
		// split at the colon into hour and minute.
		if (alarmTime.isEmpty()) {
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
		} else {
			String[] arr = alarmTime.split(":");
			if (arr[0].indexOf(0) != -1) {
				hour = Integer.parseInt(arr[0].replace("0", ""));
			} else {
				hour = Integer.parseInt(arr[0]);
			}
			if (arr[1].indexOf(0) != -1) {
				minute = Integer.parseInt(arr[1].replace("0", ""));
			} else {
				minute = Integer.parseInt(arr[1]);
			}
		}
		hourWheel = (WheelView) findViewById(R.id.hour);
		// The hour wheel spans 0 to 23 and the minute wheel 0 to 59, and neither wraps around.
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
		hourWheel.setLabel("时");
		hourWheel.setCurrentItem(hour);
		hourWheel.setCyclic(false);
		hourWheel.setTextSize(25);
		hourWheel.setTextGravity(0);
        minuteWheel = (WheelView) findViewById(R.id.mins);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setLabel("分");
        minuteWheel.setCyclic(false);
        minuteWheel.setTextSize(25);
        minuteWheel.setCurrentItem(minute);
        minuteWheel.setTextGravity(1);

		// Six fixed offsets, all unchecked until the loop below matches the incoming list.
		TitledToggle tt = new TitledToggle();
		tt.setTitle("提前5分钟");
		tt.setEnabled(false);
		reminderItems.add(tt);

		tt = new TitledToggle();
		tt.setTitle("提前10分钟");
		tt.setEnabled(false);
		reminderItems.add(tt);

		tt = new TitledToggle();
		tt.setTitle("提前15分钟");
		tt.setEnabled(false);
		reminderItems.add(tt);

		tt = new TitledToggle();
		tt.setTitle("提前30分钟");
		tt.setEnabled(false);
		reminderItems.add(tt);

		tt = new TitledToggle();
		tt.setTitle("提前45分钟");
		tt.setEnabled(false);
		reminderItems.add(tt);

		tt = new TitledToggle();
		tt.setTitle("提前60分钟");
		tt.setEnabled(false);
		reminderItems.add(tt);

		// mark the reminders passed in as already selected
		String[] advAlarms = advAlarm.split(",");
		// Matching rebuilds the full title, so "5,30" checks the 5 and 30 minute items, and values
		// not in the list are ignored.
		for (int i = 0; i < advAlarms.length; i++) {
			for (int j = 0; j < reminderItems.size(); j++) {
				if (reminderItems.get(j).getTitle().equals("提前" + advAlarms[i] + "分钟")) {
					reminderItems.get(j).setEnabled(true);
				}
			}
		}

		alarmAdapter = new CheckableListAdapter(this, reminderItems);
		alarmList.setAdapter(alarmAdapter);

		chkEnable.setOnCheckedChangeListener(new ReminderCheckedListener(this));
		// Must follow setAdapter, since the rows are measured through the adapter.
		adjustListHeight();

	}
	

}
