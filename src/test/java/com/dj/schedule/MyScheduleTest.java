package com.dj.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyScheduleActivity;
import com.dj.activity.MyScheduleAlarmActivity;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.TaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import backend.Backend;

/** My schedule: the month calendar with its marks, the day's list, and what a row leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MyScheduleTest {

	private Backend backend;
	private TimeZone zone;

	@Before
	public void setUp() throws Exception {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(Screens.noonZone());
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
		TimeZone.setDefault(zone);
	}

	@Test
	public void monthMarksTodayAndScheduledDaysAndListsTheTappedDay() {
		AppHost host = Screens.openMySchedule(backend, "13800000001");
		String today = Screens.day(0);
		assertEquals(today.substring(0, 4) + "年" + today.substring(5, 7) + "月", Screens.text(host, R.id.date));
		assertEquals(Screens.chinese(today), Screens.text(host, R.id.date1));
		// today's two schedules (seed 1 and 2): without a reminder time a row shows its date
		assertEquals(Arrays.asList("审阅支部工作计划", today, "十二月主题党日活动", "23:30"), Screens.rows(host));

		// six weeks from Sunday: the first of the month sits under its weekday
		GridView page = Screens.page(host);
		assertEquals(42, page.getChildCount());
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DATE, 1);
		assertEquals(first.get(Calendar.DAY_OF_WEEK) - 1, Screens.cell(page, today.substring(0, 8) + "01"));
		int todayCell = Screens.cell(page, today);
		assertTrue(Screens.marked(page, todayCell));
		// another day of this month with a schedule (seed 4, three days ago, or seed 3 in two days)
		boolean early = Integer.parseInt(today.substring(8)) < 4;
		String other = Screens.day(early ? 2 : -3);
		int otherCell = Screens.cell(page, other);
		assertTrue(Screens.marked(page, otherCell));
		String free = Screens.day(early ? 1 : -1);
		assertFalse(Screens.marked(page, Screens.cell(page, free)));

		Screens.tapCell(host, page, otherCell);
		host.waitForNetwork();
		assertEquals(Screens.chinese(other), Screens.text(host, R.id.date1));
		assertEquals(Arrays.asList(early ? "整理支部党员档案" : "学习党章第一章", early ? other : "10:00"), Screens.rows(host));
		page = Screens.page(host);
		assertEquals(R.drawable.calendar_day_today,
				shadowOf(page.getChildAt(todayCell).findViewById(R.id.calendar_day_text).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.calendar_day_selected,
				shadowOf(page.getChildAt(otherCell).findViewById(R.id.calendar_day_text).getBackground()).getCreatedFromResId());

		// a row opens the task behind the schedule
		ListView list = host.top().findViewById(R.id.schedule_list);
		list.getChildAt(0).performClick();
		host.settle();
		TaskDetailActivity detail = host.top(TaskDetailActivity.class);
		assertEquals(early ? "t1" : "t2", detail.getIntent().getStringExtra("extra_task_id"));
		assertEquals(early ? other : other + " 10:00", detail.getIntent().getStringExtra("taskTime"));
	}

	@Test
	public void neighbourCellSwipeAndDragChangeTheDay() {
		AppHost host = Screens.openMySchedule(backend, "13800000001");
		Calendar next = Calendar.getInstance();
		next.set(Calendar.DATE, 1);
		next.add(Calendar.MONTH, 1);
		String firstOfNext = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());

		// the last cell always belongs to the next month: a tap pages there, its first day is chosen
		Screens.tapCell(host, Screens.page(host), 41);
		host.waitForNetwork();
		assertEquals(Screens.chinese(firstOfNext), Screens.text(host, R.id.date1));
		// (seed 3, in two days, may fall on it)
		assertEquals(firstOfNext.equals(Screens.day(2)) ? Arrays.asList("整理支部党员档案", firstOfNext)
				: Arrays.asList("当天暂无日程"), Screens.rows(host));

		// swiping back shows this month from its first day
		ViewPager pager = host.top().findViewById(R.id.schedule_calendar_pager);
		pager.setCurrentItem(pager.getCurrentItem() - 1);
		host.waitForNetwork();
		String first = Screens.day(0).substring(0, 8) + "01";
		assertEquals(Screens.chinese(first), Screens.text(host, R.id.date1));

		// dragging the list up folds the month into the chosen day's week
		String today = Screens.day(0);
		Screens.tapCell(host, Screens.page(host), Screens.cell(Screens.page(host), today));
		drag(host, -200);
		host.until(() -> Screens.page(host).getChildCount() == 7);
		GridView week = Screens.page(host);
		assertEquals(7, week.getChildCount());
		assertTrue(Screens.cell(week, today) >= 0);
		// a day of that week (one without schedules) is chosen there
		String near = Screens.cell(week, Screens.day(-1)) >= 0 ? Screens.day(-1) : Screens.day(1);
		Screens.tapCell(host, week, Screens.cell(week, near));
		host.waitForNetwork();
		assertEquals(Screens.chinese(near), Screens.text(host, R.id.date1));
		assertEquals(Arrays.asList("当天暂无日程"), Screens.rows(host));
		// dragging the list down unfolds the month on that day
		drag(host, 200);
		host.until(() -> Screens.page(host).getChildCount() == 42);
		GridView month = Screens.page(host);
		assertEquals(42, month.getChildCount());
		assertEquals(R.drawable.calendar_day_selected, shadowOf(month.getChildAt(Screens.cell(month, near))
				.findViewById(R.id.calendar_day_text).getBackground()).getCreatedFromResId());
	}

	@Test
	public void longPressDeletesAfterAskingAndTheLastOneTakesTheDaysMark() {
		AppHost host = Screens.openMySchedule(backend, "13800000001");
		String today = Screens.day(0);
		boolean early = Integer.parseInt(today.substring(8)) < 4;
		String other = Screens.day(early ? 2 : -3);
		Screens.tapCell(host, Screens.page(host), Screens.cell(Screens.page(host), other));
		host.waitForNetwork();

		// "取消" keeps it
		longPressRow(host, 0);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.waitForNetwork();
		assertEquals(2, Screens.rows(host).size());

		// "确定" deletes the day's only schedule: the list is empty and the day loses its mark
		longPressRow(host, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.waitForNetwork();
		assertEquals(Arrays.asList("当天暂无日程"), Screens.rows(host));
		GridView page = Screens.page(host);
		assertFalse(Screens.marked(page, Screens.cell(page, other)));
		assertTrue(Screens.marked(page, Screens.cell(page, today)));
		assertEquals("0", backend.store.find("schedules", "scheduleId", early ? "3" : "4").get("valid").getAsString());

		// a schedule someone else deleted meanwhile: the server refuses and the row stays
		Screens.tapCell(host, page, Screens.cell(page, today));
		host.waitForNetwork();
		longPressRow(host, 1);
		backend.store.find("schedules", "scheduleId", "2").addProperty("valid", "0");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.waitForNetwork();
		assertEquals("日程不存在或已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(4, Screens.rows(host).size());
	}

	@Test
	public void addGoesThroughMyTasksAndTheNewScheduleShowsOnItsDay() {
		AppHost host = Screens.openMySchedule(backend, "13800000001");
		String today = Screens.day(0);
		String free = Screens.day(Integer.parseInt(today.substring(8)) < 4 ? 3 : -1);
		GridView page = Screens.page(host);
		Screens.tapCell(host, page, Screens.cell(page, free));
		host.waitForNetwork();
		host.tap(R.id.add_schedule_btn);
		MyTaskActivity tasks = host.top(MyTaskActivity.class);
		assertEquals(Screens.chinese(free), tasks.getIntent().getStringExtra("date"));
		host.waitForNetwork();
		ListView list = host.top().findViewById(R.id.list_task);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = list.getChildAt(i).findViewById(R.id.item_title);
			if (title != null && "审阅支部工作计划".equals(title.getText().toString()))
				list.getChildAt(i).findViewById(R.id.select_icon).performClick();
		}
		host.tap(R.id.action_btn);
		host.top(MyScheduleAlarmActivity.class);
		assertEquals(Screens.chinese(free), Screens.text(host, R.id.date1));
		host.tap(R.id.save_btn);
		host.waitForNetwork();

		// back on My schedule (My tasks closed): the new schedule on its day, and the day marked
		host.top(MyScheduleActivity.class);
		host.waitForNetwork();
		assertEquals(Screens.chinese(free), Screens.text(host, R.id.date1));
		assertEquals(Arrays.asList("审阅支部工作计划", free), Screens.rows(host));
		page = Screens.page(host);
		assertTrue(Screens.marked(page, Screens.cell(page, free)));
	}

	private static void longPressRow(AppHost host, int row) {
		ListView list = host.top().findViewById(R.id.schedule_list);
		list.getChildAt(row).performLongClick();
		host.settle();
	}

	/** A finger on the list moves up (negative) or down, then lifts. */
	private static void drag(AppHost host, int dy) {
		View container = host.top().findViewById(R.id.container);
		float x = container.getWidth() / 2f;
		float y = container.getHeight() - 100f;
		long t = SystemClock.uptimeMillis();
		container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
		container.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
		container.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
		host.advance(2000);
	}
}
