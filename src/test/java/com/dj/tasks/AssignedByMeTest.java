/*
 * Checks the screen of tasks the logged-in creator assigned, month by month. It covers the list, a
 * long-press delete that succeeds only for the task not yet started, and the details of a done, an
 * overdue and a two-person task with marks, approval and staff. assignedIn opens the screen and
 * picks a month; longPress scrolls to a row, long-presses it and confirms. Both wait for the
 * network, so the list or the store can be read right after.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.pickTime;
import static com.dj.tasks.Screens.rowView;
import static com.dj.tasks.Screens.rows;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.EvaluationDetailActivity;
import com.dj.activity.MissionAssignByMeActivity;
import com.dj.activity.MissionAssignByMeDetailActivity;
import com.dj.activity.StaffListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Tasks I assigned: the month's list, deleting only unstarted ones, each state's detail, staff, marks, approval. */
@RunWith(RobolectricTestRunner.class)
public class AssignedByMeTest {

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
	 * Logs in and opens a fresh host on each call; the month is set through the time picker, and
	 * the shown month is asserted before returning.
	 */
	private static AppHost assignedIn(Backend backend, String month) throws Exception {
		AppHost host = home(backend, "13800000001");
		host.tapItem(R.id.grid_view, 1);
		host.waitForNetwork();
		// the list came, so its loading dialog is gone
		assertFalse(host.top(MissionAssignByMeActivity.class).progressDialog.isShowing());
		host.tap(R.id.assign_by_me_month_chooser);
		pickTime(host, "timePicker", month + "-01 00:00");
		host.waitForNetwork();
		assertEquals(month, text(host, R.id.assign_by_me_month));
		return host;
	}

	private static void longPress(AppHost host, int index) {
		ListView list = host.top().findViewById(R.id.assign_by_me_listview);
		// setSelection scrolls the row into view first, because getChildAt only indexes laid-out
		// children; the child index then subtracts the first visible position.
		list.setSelection(index + list.getHeaderViewsCount());
		host.settle();
		list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).performLongClick();
		host.settle();
		// Presses the prompt's positive button; for a task that may not be deleted, a separate
		// refusal dialog follows, which the caller reads.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.waitForNetwork();
	}

	@Test
	public void theMonthsTasksShowAndOnlyAnUnstartedOneIsDeleted() throws Exception {
		AppHost host = assignedIn(backend, "2026-12");
		// December holds two tasks; row 0 is waiting to start, so deleting it succeeds.
		assertEquals(2, rows(host, R.id.assign_by_me_listview));
		assertEquals("整理支部党员档案", rowView(host, R.id.assign_by_me_listview, 0, R.id.tv_task_title).getText().toString());
		assertEquals("待执行", rowView(host, R.id.assign_by_me_listview, 0, R.id.tv_task_state).getText().toString());
		longPress(host, 0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows(host, R.id.assign_by_me_listview));
		assertNull(backend.store.find("tasks", "taskId", "t1"));
		// The loop keeps the last notice for t1; the deleted task's assignee u2 gets a taskStop
		// notice.
		JsonObject notice = null;
		for (JsonElement e : backend.store.list("notices"))
			if ("t1".equals(e.getAsJsonObject().get("taskId").getAsString()))
				notice = e.getAsJsonObject();
		assertEquals("u2", notice.get("userId").getAsString());
		assertEquals("taskStop", notice.get("type").getAsString());

		host.tap(R.id.assign_by_me_month_chooser);
		pickTime(host, "timePicker", "2026-11-01 00:00");
		host.waitForNetwork();
		// November holds three tasks; row 1 is done, so its delete is refused and the count stays
		// 3.
		assertEquals(3, rows(host, R.id.assign_by_me_listview));
		assertEquals("已完成", rowView(host, R.id.assign_by_me_listview, 1, R.id.tv_task_state).getText().toString());
		longPress(host, 1);
		Dialog refusal = ShadowDialog.getLatestDialog();
		assertEquals("该状态下任务不可删除", ((TextView) refusal.findViewById(R.id.dialog_message)).getText().toString());
		assertEquals(3, rows(host, R.id.assign_by_me_listview));
	}

	@Test
	public void eachStatesDetailWithItsMarksStaffAndTheApproveDialog() throws Exception {
		AppHost host = assignedIn(backend, "2026-11");
		// done: its feedback, and the marks given
		host.tapRow(R.id.assign_by_me_listview, 1);
		host.top(MissionAssignByMeDetailActivity.class);
		host.waitForNetwork();
		assertEquals("交办给李华（已读）", text(host, R.id.assign_by_me_detail_status));
		assertEquals("已完成", text(host, R.id.assign_by_me_detail_date));
		assertEquals("已组织支部党员讨论", text(host, R.id.assign_by_me_detail_reason));
		assertEquals("1人已评价", text(host, R.id.assign_by_me_detail_evaluated));
		host.tap(R.id.assign_by_me_detail_evaluate);
		host.top(EvaluationDetailActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().contains("按计划完成"));
		// Two backs: one from the marks screen, one from the detail, back to the month's list.
		host.back();
		host.back();

		// overdue with a pending appeal: approved in the dialog
		host.tapRow(R.id.assign_by_me_listview, 2);
		MissionAssignByMeDetailActivity detail = host.top(MissionAssignByMeDetailActivity.class);
		host.waitForNetwork();
		assertEquals("任务超期", text(host, R.id.assign_by_me_detail_date));
		assertEquals("申述内容：因外出学习未能按时提交", text(host, R.id.assign_by_me_detail_remark));
		assertEquals("待审批", text(host, R.id.assign_by_me_detail_creator));
		host.tap(R.id.assign_by_me_detail_approve);
		// The approve dialog is the latest dialog; the opinion typed there comes back on the
		// detail once submitted.
		Dialog approve = ShadowDialog.getLatestDialog();
		((EditText) approve.findViewById(R.id.dialog_donate_opinion)).setText("情况属实");
		approve.findViewById(R.id.submit).performClick();
		host.waitForNetwork();
		assertEquals("审批通过", text(host, R.id.assign_by_me_detail_creator));
		assertEquals("申述评议：情况属实", text(host, R.id.assign_by_me_detail_end_time));
		// The approval is stored on t3 as appealResult "agree".
		assertEquals("agree", backend.store.find("tasks", "taskId", "t3").get("appealResult").getAsString());
		host.back();

		// a meeting of several people: its staff list
		host.tapRow(R.id.assign_by_me_listview, 0);
		host.waitForNetwork();
		assertEquals("交办给2人", text(host, R.id.assign_by_me_detail_status));
		host.tap(R.id.assign_by_me_detail_person_charged);
		host.top(StaffListActivity.class);
		host.waitForNetwork();
		// Staff row 0 has signed in and row 1 has not.
		assertEquals("张明", rowView(host, R.id.staff_list_view, 0, R.id.content).getText().toString());
		assertEquals("已签到", rowView(host, R.id.staff_list_view, 0, R.id.status).getText().toString());
		assertEquals("未签到", rowView(host, R.id.staff_list_view, 1, R.id.status).getText().toString());
	}
}
