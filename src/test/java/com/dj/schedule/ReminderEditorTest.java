/*
 * Drives the schedule reminder editor end to end through a Robolectric host, against a backend
 * started fresh for each test. The test opens My schedule, edits today's first schedule (time,
 * advance notices, colour label) and saves. It then checks the list, the stored record and the
 * next alarm held by the AlarmManager shadow. setUp pins the default zone to one where it is about
 * noon before the backend starts, and tearDown undoes both, so a reminder at 20:30 stays later
 * today and on today's date.
 */
package com.dj.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyScheduleActivity;
import com.dj.activity.MyScheduleAlarmActivity;
import com.dj.activity.TaskMarkerActivity;
import com.dj.activity.TimeAndReminderActivity;
import com.dj.views.pickerview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import com.google.gson.JsonObject;

import backend.Backend;

/** The reminder editor: time and advance notice, colour label, save, and the alarm that follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ReminderEditorTest {

	/**
	 * Started anew in setUp and stopped in tearDown; its store is read after saving to check what
	 * the app sent.
	 */
	private Backend backend;
	/**
	 * The default zone found before the test, put back in tearDown so the noon zone does not carry
	 * into other test classes.
	 */
	private TimeZone zone;

	@Before
	public void setUp() throws Exception {
		zone = TimeZone.getDefault();
		// Set before Backend.start, because the seed dates are relative to now and must agree with
		// the app's idea of today.
		TimeZone.setDefault(Screens.noonZone());
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
		TimeZone.setDefault(zone);
	}

	@Test
	public void timeNoticeAndLabelAreSavedAndTheAlarmFollows() {
		AppHost host = Screens.openMySchedule(backend, "13800000001");
		// Read after the zone change, so this is today's date in the noon zone.
		String today = Screens.day(0);
		// today's first schedule (seed 1: no reminder, label 3): its reminder area opens the editor
		ListView list = host.top().findViewById(R.id.schedule_list);
		list.getChildAt(0).findViewById(R.id.fragment_myschedule_alarm_linelayout).performClick();
		host.settle();
		host.top(MyScheduleAlarmActivity.class);
		// Two rows: the reminder-time row with no time set yet, and the empty-list row.
		assertEquals(Arrays.asList("未设置提醒时间", "暂无日程安排"), Screens.rows(host));
		assertEquals(R.drawable.icon_bg_shuxue, icon(host, 1));

		// another day is picked, then the today button brings the calendar back to today
		String near = Screens.day(Integer.parseInt(today.substring(8)) > 1 ? -1 : 1);
		Screens.tapCell(host, Screens.page(host), Screens.cell(Screens.page(host), near));
		assertEquals(Screens.chinese(near), Screens.text(host, R.id.date1));
		host.tap(R.id.toggle_view_mode);
		assertEquals(Screens.chinese(today), Screens.text(host, R.id.date1));

		// a time before now is refused; 20:30 with notices 5 and 15 minutes before is taken
		host.tapItem(R.id.schedule_list, 0);
		host.top(TimeAndReminderActivity.class);
		// Hour 0 and minute 0 is midnight, which in the noon zone is always before now, so saving
		// is refused with a toast and the editor stays on top.
		wheel(host, R.id.hour).setCurrentItem(0);
		wheel(host, R.id.mins).setCurrentItem(0);
		host.tap(R.id.btn_signin);
		assertEquals("提醒时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
		host.top(TimeAndReminderActivity.class);
		wheel(host, R.id.hour).setCurrentItem(20);
		wheel(host, R.id.mins).setCurrentItem(30);
		// Turns advance notices on, then taps rows 0 and 2 of the notice list, which the rows
		// below show as 5 and 15 minutes.
		host.tap(R.id.chk_alarm);
		host.tapRow(R.id.lv_alarm, 0);
		host.tapRow(R.id.lv_alarm, 2);
		host.tap(R.id.btn_signin);
		host.top(MyScheduleAlarmActivity.class);
		assertEquals(Arrays.asList("20:30", "提前5分钟,提前15分钟", "暂无日程安排"), Screens.rows(host));

		// the label: green
		host.tapItem(R.id.schedule_list, 1);
		host.top(TaskMarkerActivity.class);
		// Row 4 of the colour list; the saved label below is "4", so the row index is what gets
		// stored.
		host.tapRow(R.id.color_list, 4);
		host.tap(R.id.marker_btn_ok);
		assertEquals(R.drawable.icon_bg_yingyu, icon(host, 1));

		// save: the schedule is updated, the list shows its reminder, the alarm is set for 20:15
		host.tap(R.id.save_btn);
		host.waitForNetwork();
		host.top(MyScheduleActivity.class);
		// My schedule reloads its list when it comes back, so a second wait lets that request
		// finish before its rows are read.
		host.waitForNetwork();
		assertEquals(Arrays.asList("审阅支部工作计划", "20:30", "十二月主题党日活动", "23:30"), Screens.rows(host));
		list = host.top().findViewById(R.id.schedule_list);
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.fragment_myschedule_alarm_line_icon).getVisibility());
		// The edited seed schedule; its notices are kept as "5,15" and showAlarm becomes "Y".
		JsonObject saved = backend.store.find("schedules", "scheduleId", "1");
		assertEquals(Arrays.asList(today, "20:30", "5,15", "Y", "4"), Arrays.asList(saved.get("date").getAsString(),
				saved.get("alarm").getAsString(), saved.get("advAlarm").getAsString(),
				saved.get("showAlarm").getAsString(), saved.get("lable").getAsString()));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		// The next alarm is the earliest notice: 20:30 minus 15 minutes is 20:15 (the 5-minute
		// notice would be 20:25). It is formatted in the default zone, still the noon zone, so the
		// date equals today.
		assertEquals(today + " 20:15", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(alarms.getNextScheduledAlarm().triggerAtTime)));
	}

	/**
	 * Reads a time wheel by id from the activity on top; the cast fails if that id is not a
	 * WheelView.
	 */
	private static WheelView wheel(AppHost host, int id) {
		return (WheelView) host.top().findViewById(id);
	}

	/** The icon of a row of the editor's list. */
	private static int icon(AppHost host, int row) {
		ListView list = host.top().findViewById(R.id.schedule_list);
		ImageView icon = list.getChildAt(row).findViewById(R.id.item_status_icon);
		// Returns the resource id the drawable was created from, so label colours compare as
		// R.drawable ids rather than as pixels.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
