package com.dj.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.MyScheduleActivity;
import com.dj.activity.MyScheduleAlarmActivity;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.TaskDetailActivity;
import com.dj.views.pickerview.TimePickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import backend.Backend;

/** My tasks: the to-do tab with its type filter and paging, the history tab's month, the add-schedule path. */
@RunWith(RobolectricTestRunner.class)
public class TmpTimingTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** A returning user's home page. */
	static AppHost home(Backend backend, String phone) {
		AppHost.loggedIn(backend, phone);
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		return host;
	}

	/** Rows a list shows (header and footer left out). */
	static int rows(AppHost host, int listId) {
		ListView list = host.top().findViewById(listId);
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static String text(AppHost host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	@Test
	public void todoTabPagesFiltersReloadsAndOpensTheDetail() {
		long t0 = System.currentTimeMillis();
		AppHost host = home(backend, "13800000002");
		System.out.println("DBG home " + (System.currentTimeMillis() - t0));
		host.tap(R.id.rB_renwu);
		System.out.println("DBG tap " + (System.currentTimeMillis() - t0));
		host.top(MyTaskActivity.class);
		host.waitForNetwork();
		System.out.println("DBG wait " + (System.currentTimeMillis() - t0));
		assertEquals(10, rows(host, R.id.list_task));
		host.scrollToEnd(R.id.list_task);
		host.waitForNetwork();
		assertEquals(12, rows(host, R.id.list_task));
		host.scrollToEnd(R.id.list_task);
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		host.pullDown(R.id.list_task);
		host.waitForNetwork();
		assertEquals(10, rows(host, R.id.list_task));

		host.tap(R.id.tab_whole_task);
		host.pick("交办任务");
		host.waitForNetwork();
		assertEquals("交办任务", text(host, R.id.tab_whole_task));
		assertEquals(1, rows(host, R.id.list_task));
		assertTrue(host.texts().contains("整理支部党员档案"));

		System.out.println("DBG before row " + (System.currentTimeMillis() - t0));
		host.tapRow(R.id.list_task, 0);
		System.out.println("DBG row " + (System.currentTimeMillis() - t0));
		Intent detail = host.top(TaskDetailActivity.class).getIntent();
		assertEquals("t1", detail.getStringExtra("extra_task_id"));
		assertEquals("1", detail.getStringExtra("extra_task_type"));
		assertEquals("Y", detail.getStringExtra("extra_task_first"));
	}

	@Test
	public void todoTabPages2FiltersReloadsAndOpensTheDetail() {
		long t0 = System.currentTimeMillis();
		AppHost host = home(backend, "13800000002");
		System.out.println("DBG home " + (System.currentTimeMillis() - t0));
		host.tap(R.id.rB_renwu);
		System.out.println("DBG tap " + (System.currentTimeMillis() - t0));
		host.top(MyTaskActivity.class);
		host.waitForNetwork();
		System.out.println("DBG wait " + (System.currentTimeMillis() - t0));
		assertEquals(10, rows(host, R.id.list_task));
		host.scrollToEnd(R.id.list_task);
		host.waitForNetwork();
		assertEquals(12, rows(host, R.id.list_task));
		host.scrollToEnd(R.id.list_task);
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		host.pullDown(R.id.list_task);
		host.waitForNetwork();
		assertEquals(10, rows(host, R.id.list_task));

		host.tap(R.id.tab_whole_task);
		host.pick("交办任务");
		host.waitForNetwork();
		assertEquals("交办任务", text(host, R.id.tab_whole_task));
		assertEquals(1, rows(host, R.id.list_task));
		assertTrue(host.texts().contains("整理支部党员档案"));

		System.out.println("DBG before row " + (System.currentTimeMillis() - t0));
		host.tapRow(R.id.list_task, 0);
		System.out.println("DBG row " + (System.currentTimeMillis() - t0));
		Intent detail = host.top(TaskDetailActivity.class).getIntent();
		assertEquals("t1", detail.getStringExtra("extra_task_id"));
		assertEquals("1", detail.getStringExtra("extra_task_type"));
		assertEquals("Y", detail.getStringExtra("extra_task_first"));
	}

	@Test
	public void historyTabShowsThePickedMonthWithTheAppealButtonOnOverdueTasks() throws Exception {
		AppHost host = home(backend, "13800000002");
		host.tap(R.id.rB_renwu);
		host.waitForNetwork();
		host.tap(R.id.tab_history_task);
		host.waitForNetwork();
		assertEquals(0, rows(host, R.id.list_task));
		TimePickerView picker = host.top(MyTaskActivity.class).findViewById(R.id.btnSubmit) == null ? null : null;
		pickMonth(host, "2026-11");
		host.waitForNetwork();
		assertEquals(3, rows(host, R.id.list_task));
		ListView list = host.top().findViewById(R.id.list_task);
		// newest first: the overdue three-lessons meeting, the done discussion, the overdue dues report
		assertEquals("任务超期", rowText(list, 0, R.id.task_state_view));
		assertEquals("已完成", rowText(list, 1, R.id.task_state_view));
		assertFalse(row(list, 1).findViewById(R.id.start_btn).isShown());
		assertEquals("申述", rowText(list, 2, R.id.start_btn));
	}

	/** Picks a month in the month picker shown and confirms it. */
	static void pickMonth(AppHost host, String yyyyMM) throws Exception {
		android.view.View submit = host.top().findViewById(R.id.btnSubmit);
		java.lang.reflect.Field field = MyTaskActivity.class.getDeclaredField("monthPicker");
		field.setAccessible(true);
		((TimePickerView) field.get(host.top())).setDate(new SimpleDateFormat("yyyy-MM").parse(yyyyMM));
		submit.performClick();
		host.settle();
	}

	static android.view.View row(ListView list, int index) {
		return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
	}

	static String rowText(ListView list, int index, int id) {
		return ((TextView) row(list, index).findViewById(id)).getText().toString();
	}

	@Test
	public void aPickedTaskGoesFromTheScheduleToTheReminderEditor() {
		AppHost host = home(backend, "13800000002");
		host.tapItem(R.id.grid_view, 3);
		host.top(MyScheduleActivity.class);
		host.tap(R.id.add_schedule_btn);
		MyTaskActivity myTask = host.top(MyTaskActivity.class);
		host.waitForNetwork();
		assertFalse(myTask.findViewById(R.id.tab_history_task).isEnabled());
		assertEquals("确认添加", text(host, R.id.action_btn));
		assertFalse(myTask.findViewById(R.id.action_btn).isEnabled());
		ListView list = myTask.findViewById(R.id.list_task);
		list.setSelection(list.getHeaderViewsCount());
		host.settle();
		list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.select_icon).performClick();
		host.settle();
		assertTrue(myTask.findViewById(R.id.action_btn).isEnabled());
		host.tap(R.id.action_btn);
		Intent editor = host.top(MyScheduleAlarmActivity.class).getIntent();
		assertEquals("t1", editor.getStringExtra("taskId"));
		assertEquals("整理支部党员档案", editor.getStringExtra("taskName"));
		assertEquals("schedule", editor.getStringExtra("add_schedule"));
	}
}
