/*
 * Exercises the task list screen in its two roles. From the bottom tab it is a paged to-do list
 * with a type filter and pull-to-refresh. From the schedule's add button it is a picker that hands
 * one task to the reminder editor. A fresh Backend per test fixes the seeded count of twelve to-do
 * tasks, which the paging checks rely on.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.rows;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** My tasks: the to-do tab with its type filter, paging and reload; the add-schedule path. (History: AppealLeaveTest.) */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void todoTabPagesFiltersReloadsAndOpensTheDetail() {
		AppHost host = home(backend, "13800000002");
		host.tap(R.id.rB_renwu);
		host.top(MyTaskActivity.class);
		host.waitForNetwork();
		// The first page holds ten rows, and scrolling to the end loads the remaining two, giving
		// twelve.
		assertEquals(10, rows(host, R.id.list_task));
		host.scrollToEnd(R.id.list_task);
		host.waitForNetwork();
		assertEquals(12, rows(host, R.id.list_task));
		// A further scroll finds no more pages, so the screen shows a toast without changing the
		// list.
		host.scrollToEnd(R.id.list_task);
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		// Pull-down reloads from the first page, so the count drops back to ten rather than
		// staying at twelve.
		host.pullDown(R.id.list_task);
		host.waitForNetwork();
		assertEquals(10, rows(host, R.id.list_task));

		host.tap(R.id.tab_whole_task);
		// the tab reloads its list as its menu opens; the user picks once it has come
		host.waitForNetwork();
		host.pick("交办任务");
		host.waitForNetwork();
		assertEquals("交办任务", text(host, R.id.tab_whole_task));
		// Only one seeded task matches this type, and its title must be among the shown texts.
		assertEquals(1, rows(host, R.id.list_task));
		assertTrue(host.texts().contains("整理支部党员档案"));

		host.tapRow(R.id.list_task, 0);
		Intent detail = host.top(TaskDetailActivity.class).getIntent();
		assertEquals("t1", detail.getStringExtra("extra_task_id"));
		assertEquals("1", detail.getStringExtra("extra_task_type"));
		// A task opened for the first time is passed "Y" as its first-view flag.
		assertEquals("Y", detail.getStringExtra("extra_task_first"));
	}

	@Test
	public void aPickedTaskGoesFromTheScheduleToTheReminderEditor() {
		// The schedule's add button opens the same list screen in picking mode.
		AppHost host = home(backend, "13800000002");
		host.tapItem(R.id.grid_view, 3);
		host.top(MyScheduleActivity.class);
		host.tap(R.id.add_schedule_btn);
		MyTaskActivity myTask = host.top(MyTaskActivity.class);
		host.waitForNetwork();
		// In picking mode the history tab is disabled, and the action button reads as a confirm
		// button that stays disabled until a task is ticked.
		assertFalse(myTask.findViewById(R.id.tab_history_task).isEnabled());
		assertEquals("确认添加", text(host, R.id.action_btn));
		assertFalse(myTask.findViewById(R.id.action_btn).isEnabled());
		ListView list = myTask.findViewById(R.id.list_task);
		// Scrolls so the first data row, just past any headers, is on screen. Subtracting the
		// first visible position then turns its adapter position into a child index that
		// getChildAt accepts.
		list.setSelection(list.getHeaderViewsCount());
		host.settle();
		list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.select_icon).performClick();
		host.settle();
		assertTrue(myTask.findViewById(R.id.action_btn).isEnabled());
		host.tap(R.id.action_btn);
		// Confirming opens the reminder editor with the picked task's id and name, plus a marker
		// showing it came from the schedule.
		Intent editor = host.top(MyScheduleAlarmActivity.class).getIntent();
		assertEquals("t1", editor.getStringExtra("taskId"));
		assertEquals("整理支部党员档案", editor.getStringExtra("taskName"));
		assertEquals("schedule", editor.getStringExtra("add_schedule"));
	}
}
