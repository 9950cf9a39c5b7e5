/*
 * Runs both sides of the appeal and leave workflow against one backend. The member files an appeal
 * or a leave from the task screens, the task's creator approves it from that task's staff list,
 * and the member's approvals tab then shows the result. myApplications and staffOf each launch a
 * fresh host logged in as one side, so a test switches sides by calling a helper again rather than
 * by going back. Each submission is checked in backend.store as well as on screen.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.pickTime;
import static com.dj.tasks.Screens.rowView;
import static com.dj.tasks.Screens.rows;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.AppealActivity;
import com.dj.activity.AppealApplicationActivity;
import com.dj.activity.LeaveActivity;
import com.dj.activity.LeaveApplicationActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.MissionAssignByMeActivity;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.StaffListActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;
import com.dj.views.HorizontalListView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Appeals and leaves: asked for by the member, approved by the task's creator, seen by both. */
@RunWith(RobolectricTestRunner.class)
public class AppealLeaveTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The member's approvals tab, filtered to one kind of application. */
	private static AppHost myApplications(Backend backend, String kind) {
		AppHost host = home(backend, "13800000002");
		// Opens the task tab first; the approvals tab sits inside it.
		host.tap(R.id.rB_renwu);
		host.waitForNetwork();
		host.tap(R.id.tab_approval);
		// the tab reloads its list as its menu opens; the user picks once it has come
		host.waitForNetwork();
		// Chooses the menu entry with this text; the wait after it lets the filtered list load
		// before callers read it.
		host.pick(kind);
		host.waitForNetwork();
		return host;
	}

	/** The creator's staff list of a task of several people: its row in that month's list. */
	private static AppHost staffOf(Backend backend, String month, int row) throws Exception {
		AppHost host = home(backend, "13800000001");
		// Grid item 1 opens the list of tasks this user assigned.
		host.tapItem(R.id.grid_view, 1);
		host.top(MissionAssignByMeActivity.class);
		host.waitForNetwork();
		host.tap(R.id.assign_by_me_month_chooser);
		pickTime(host, "timePicker", month + "-01 00:00");
		host.waitForNetwork();
		host.tapRow(R.id.assign_by_me_listview, row);
		host.waitForNetwork();
		// Checks the chosen row is a two-person task before its staff list is opened, so a wrong
		// row index fails here rather than later.
		assertEquals("交办给2人", text(host, R.id.assign_by_me_detail_status));
		host.tap(R.id.assign_by_me_detail_person_charged);
		host.top(StaffListActivity.class);
		host.waitForNetwork();
		return host;
	}

	@Test
	public void anOverdueTasksAppealIsStoredShowsAsAppealedAndItsApprovalShowsToBothSides() throws Exception {
		AppHost host = home(backend, "13800000002");
		host.tap(R.id.rB_renwu);
		host.waitForNetwork();
		host.tap(R.id.tab_history_task);
		host.waitForNetwork();
		// The history tab shows nothing until a month is picked.
		assertEquals(0, rows(host, R.id.list_task));
		pickTime(host, "monthPicker", "2026-11-01 00:00");
		host.waitForNetwork();
		// newest first: the overdue meeting, the done discussion, the dues report already appealed
		assertEquals(3, rows(host, R.id.list_task));
		assertEquals("任务超期", rowView(host, R.id.list_task, 0, R.id.task_state_view).getText().toString());
		assertEquals("已完成", rowView(host, R.id.list_task, 1, R.id.task_state_view).getText().toString());
		// A done task hides its action button; an appealed one shows its button disabled, so no
		// second appeal can be made.
		assertEquals(View.INVISIBLE, rowView(host, R.id.list_task, 1, R.id.start_btn).getVisibility());
		assertEquals("已申述", rowView(host, R.id.list_task, 2, R.id.start_btn).getText().toString());
		assertFalse(rowView(host, R.id.list_task, 2, R.id.start_btn).isEnabled());

		ListView list = host.top().findViewById(R.id.list_task);
		// Row 0 counted among the laid-out children: its list position, header count plus 0, minus
		// the first visible position. Its button opens the appeal form for the overdue task.
		list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.start_btn).performClick();
		host.settle();
		AppealActivity appeal = host.top(AppealActivity.class);
		assertEquals("十一月支部党员大会", text(host, R.id.tv_appeal_title));
		// Submit stays disabled until a reason is typed.
		assertFalse(appeal.findViewById(R.id.bt_appeal_submit).isEnabled());
		host.type(R.id.et_appeal_reason, "当天参加区委培训");
		host.tap(R.id.bt_appeal_submit);
		host.waitForNetwork();
		host.top(MyTaskActivity.class);
		assertEquals("已申述", rowView(host, R.id.list_task, 0, R.id.start_btn).getText().toString());
		JsonObject t7b = backend.store.find("tasks", "taskId", "t7b");
		assertEquals("当天参加区委培训", t7b.get("appealReason").getAsString());
		// The stored appeal has appealState "0", which the approvals tab below shows as waiting.
		assertEquals("0", t7b.get("appealState").getAsString());

		host = myApplications(backend, "申述审批");
		assertEquals("待审批", rowView(host, R.id.list_task, 0, R.id.task_value).getText().toString());
		host.tapRow(R.id.list_task, 0);
		host.top(AppealApplicationActivity.class);
		assertEquals("未审批", text(host, R.id.tv_result));
		// The member sees the result but has no approve button.
		assertEquals(View.GONE, host.top().findViewById(R.id.bt_application_submit).getVisibility());

		// Row 0 of November's list is the two-person meeting; its staff row 1 is the appealing
		// member.
		AppHost creator = staffOf(backend, "2026-11", 0);
		assertEquals("未签到（申诉中）", rowView(creator, R.id.staff_list_view, 1, R.id.status).getText().toString());
		creator.tapRow(R.id.staff_list_view, 1);
		creator.top(AppealApplicationActivity.class);
		assertEquals("当天参加区委培训", text(creator, R.id.tv_reason));
		((CheckBox) creator.top().findViewById(R.id.cb_agree)).setChecked(true);
		creator.type(R.id.et_reply, "情况属实");
		// The agree box is ticked and a reply typed before submitting; the reply comes back to the
		// member below.
		creator.tap(R.id.bt_application_submit);
		creator.waitForNetwork();
		creator.top(StaffListActivity.class);
		creator.waitForNetwork();
		// After approval the staff list reloads, and the same row now shows the appeal passed.
		assertEquals("未签到（申诉通过）", rowView(creator, R.id.staff_list_view, 1, R.id.status).getText().toString());

		host = myApplications(backend, "申述审批");
		assertEquals("已审批", rowView(host, R.id.list_task, 0, R.id.task_value).getText().toString());
		host.tapRow(R.id.list_task, 0);
		host.top(AppealApplicationActivity.class);
		assertEquals("同意", text(host, R.id.tv_result));
		assertEquals("情况属实", text(host, R.id.et_reply));
	}

	@Test
	public void aLeaveWithItsReasonAndPhotoIsStoredAndItsApprovalShowsToBothSides() throws Exception {
		// Installs the gallery before the photo cell is tapped, so the pick below has an image to
		// return. Storage permission is granted up front so no permission request interrupts the
		// flow.
		Gallery.install();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		AppHost host = home(backend, "13800000002");
		host.tap(R.id.rB_renwu);
		host.waitForNetwork();
		// Row 1 of the task tab is task t5b, checked in the store below.
		host.tapRow(R.id.list_task, 1);
		host.top(ThemeTwoTaskDetailActivity.class);
		host.waitForNetwork();
		host.tap(R.id.tv_task_leave);
		LeaveActivity leave = host.top(LeaveActivity.class);
		// Submitting with no reason only shows a toast and leaves the form open.
		host.tap(R.id.submitButton);
		host.waitForNetwork();
		assertEquals("请填写请假事由", ShadowToast.getTextOfLatestToast());
		host.type(R.id.reasonInput, "当天值班");
		HorizontalListView photos = leave.findViewById(R.id.picList);
		// getView(0) builds the first photo cell apart from the laid-out list, and clicking its
		// photo starts the gallery pick.
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.photo).performClick();
		host.settle();
		Gallery.pick(host);
		host.tap(R.id.submitButton);
		host.waitForNetwork();
		host.top(MainActivity.class);
		JsonObject t5b = backend.store.find("tasks", "taskId", "t5b");
		assertEquals("当天值班", t5b.get("leaveReason").getAsString());
		// A submitted leave sets the task's state to "5".
		assertEquals("5", t5b.get("taskState").getAsString());
		String picUrl = t5b.getAsJsonArray("leavePics").get(0).getAsJsonObject().get("picUrl").getAsString();
		// The upload is kept in the store's files under the same URL the task records.
		assertTrue(backend.store.files.containsKey(picUrl));

		host = myApplications(backend, "请假审批");
		assertEquals("待审批", rowView(host, R.id.list_task, 0, R.id.task_value).getText().toString());

		// This time the two-person task is row 1 of December's list.
		AppHost creator = staffOf(backend, "2026-12", 1);
		assertEquals("申请请假", rowView(creator, R.id.staff_list_view, 1, R.id.status).getText().toString());
		creator.tapRow(R.id.staff_list_view, 1);
		creator.top(LeaveApplicationActivity.class);
		assertEquals("当天值班", text(creator, R.id.reasonView));
		// The photo area is shown because the leave carries a photo.
		assertEquals(View.VISIBLE, creator.top().findViewById(R.id.picLayout).getVisibility());
		((CheckBox) creator.top().findViewById(R.id.agreeCheckBox)).setChecked(true);
		creator.tap(R.id.approvalButton);
		creator.waitForNetwork();
		creator.top(StaffListActivity.class);
		creator.waitForNetwork();
		// After approval the staff row shows the leave as approved.
		assertEquals("申请请假（审批通过）", rowView(creator, R.id.staff_list_view, 1, R.id.status).getText().toString());

		host = myApplications(backend, "请假审批");
		assertEquals("已审批", rowView(host, R.id.list_task, 0, R.id.task_value).getText().toString());
		host.tapRow(R.id.list_task, 0);
		host.top(LeaveApplicationActivity.class);
		assertEquals("同意", text(host, R.id.resultView));
	}
}
