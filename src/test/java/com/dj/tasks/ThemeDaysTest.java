/*
 * Checks that several home menus open the same theme-day screen with a different title and a list
 * filtered to the matching tasks. The test also covers that screen's schedule hand-off, its
 * history pick by month and its appeal tab. backHome presses back until the main screen is on top,
 * so each menu is reached from home. A fresh Backend per test keeps the row counts fixed.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.pickTime;
import static com.dj.tasks.Screens.rowView;
import static com.dj.tasks.Screens.rows;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.MyReportCardActivity;
import com.dj.activity.MyScheduleAlarmActivity;
import com.dj.activity.PartyPerformanceActivity;
import com.dj.activity.ThemePartyDayActivity;
import com.dj.activity.ThreeLessonsActivity;
import com.dj.activity.TwoLearnToDoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Theme days: the party day, three-lessons and two-learn task tabs, reached from the home menus. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDaysTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * The loop stops only once MainActivity is on top, however many screens are stacked above it.
	 */
	private static void backHome(AppHost host) {
		while (!(host.top() instanceof MainActivity))
			host.back();
	}

	@Test
	public void theMenusOpenTheirTaskTabsFilteredByTypeAndMeeting() throws Exception {
		AppHost host = home(backend, "13800000002");
		host.tapItem(R.id.grid_view, 4);
		host.top(ThemePartyDayActivity.class);
		host.waitForNetwork();
		assertEquals("主题党日", text(host, R.id.tv_base_title));
		// For this user, the party-day list holds just the copy of the theme task, t5b.
		assertEquals(1, rows(host, R.id.task_listview));
		assertEquals("十二月主题党日活动", rowView(host, R.id.task_listview, 0, R.id.item_title).getText().toString());
		ListView list = host.top().findViewById(R.id.task_listview);
		// Ticks the first data row, converting its adapter position to a visible child index as
		// the list screen does.
		list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.select_icon).performClick();
		host.tap(R.id.add_schedule);
		Intent editor = host.top(MyScheduleAlarmActivity.class).getIntent();
		assertEquals("t5b", editor.getStringExtra("taskId"));
		// The editor receives the ticked task's id along with the screen's task type.
		assertEquals("partyDay", editor.getStringExtra("taskType"));
		backHome(host);

		host.tapItem(R.id.grid_view, 6);
		host.top(ThreeLessonsActivity.class);
		// The three-lessons menu leads to the same activity under its own title, and with no
		// current tasks its list is empty.
		host.tap(R.id.tv_themes_day);
		host.top(ThemePartyDayActivity.class);
		host.waitForNetwork();
		assertEquals("理论学习", text(host, R.id.tv_base_title));
		assertEquals(0, rows(host, R.id.task_listview));
		host.tap(R.id.history_record);
		// The history button opens a month picker. Choosing the month brings up one past task,
		// whose row button is labelled for an appeal.
		pickTime(host, "timePicker", "2026-11-01 00:00");
		host.waitForNetwork();
		assertEquals(1, rows(host, R.id.task_listview));
		assertEquals("申述", rowView(host, R.id.task_listview, 0, R.id.start_btn).getText().toString());
		// The appeal tab reloads the list, and no task matches there.
		host.tap(R.id.appeal_application);
		host.waitForNetwork();
		assertEquals(0, rows(host, R.id.task_listview));
		backHome(host);

		host.tapItem(R.id.grid_view, 5);
		host.top(TwoLearnToDoActivity.class);
		// The two-learn menu opens the same screen again with its own title, so only the title is
		// checked.
		host.tap(R.id.tv_learn_special);
		host.top(ThemePartyDayActivity.class);
		assertEquals("学习提交", text(host, R.id.tv_base_title));
		backHome(host);

		// The bottom tab leads on to the performance screen, and from there to the report card.
		host.tap(R.id.rB_svTL);
		host.top(PartyPerformanceActivity.class);
		host.tap(R.id.performance_instation_mine);
		host.top(MyReportCardActivity.class);
	}
}
