/*
 * Walks one user through the create-task screen against a fresh Backend, started in setUp and
 * stopped in tearDown, so every test begins from the same seeded store. The test taps create after
 * each field it fills and checks the latest toast, so the toasts name the fields in the order the
 * screen validates them. The organization and person are picked on their own screens and read back
 * on return. After the task is created, the test checks the stored record and checks that the
 * named person sees the task in their to-do list.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.pickOption;
import static com.dj.tasks.Screens.pickTime;
import static com.dj.tasks.Screens.rowView;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.CreateTaskActivity;
import com.dj.activity.CreateTaskExpandableListViewActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.ResponsibilityOrganizationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

/** Creating a task: server time, pickers, organization and people, the toasts in order, the result. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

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
	 * Taps create and returns the newest toast. When validation fails, the screen stays put, so
	 * the same helper can be used again after each field is filled.
	 */
	private static String toastAfterCreate(AppHost host) {
		host.tap(R.id.create_task_button);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Builds "yyyy-MM-dd" for today plus a whole number of 24-hour steps, then appends the given
	 * suffix. For example, day(3, "09:00") is the date three days from now followed by " 09:00".
	 * The 86400000L literal makes the multiplication long arithmetic.
	 */
	private static String day(int days, String hhmm) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)) + " " + hhmm;
	}

	@Test
	public void aCreatedTaskReachesTheNamedPersonAfterEachFieldIsChecked() throws Exception {
		AppHost host = home(backend, "13800000001");
		host.tapItem(R.id.grid_view, 0);
		host.top(CreateTaskActivity.class);
		host.waitForNetwork();
		// The start field is expected to be prefilled from the server time, so only the hour is
		// compared and the minutes may differ.
		String now = new SimpleDateFormat("yyyy-MM-dd HH").format(new Date());
		assertTrue(text(host, R.id.time_start).startsWith(now));

		// With nothing filled in, the task name is the first check.
		assertEquals("请输入任务名称", toastAfterCreate(host));
		host.type(R.id.task_name, "更新党员信息台账");
		// the soft keyboard's action key sends no key event
		((EditText) host.top().findViewById(R.id.task_name)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
		// The name alone is not enough; the responsible organization is checked next.
		assertEquals("请选择责任岗位", toastAfterCreate(host));

		// the organization, picked in its screen, comes back
		host.tap(R.id.task_organization_layout);
		host.top(ResponsibilityOrganizationActivity.class);
		host.waitForNetwork();
		host.type(R.id.search_input, "城东");
		host.waitForNetwork();
		// The search text narrows the organization list to a single row, which the test then ticks
		// and confirms.
		assertEquals("城东街道党工委", rowView(host, R.id.listview, 0, R.id.listitem_label).getText().toString());
		host.tapRow(R.id.listview, 0);
		host.tap(R.id.confirm_button);
		host.top(CreateTaskActivity.class);
		assertEquals("城东街道党工委", text(host, R.id.task_organization));

		// the person, picked in the branch groups of that organization, comes back
		host.tap(R.id.person_liable);
		CreateTaskExpandableListViewActivity people = host.top(CreateTaskExpandableListViewActivity.class);
		host.waitForNetwork();
		ExpandableListView groups = people.findViewById(R.id.branch_list_view);
		groups.expandGroup(0);
		host.advance(100);
		// Row 2 among the visible children is the second member shown under group 0, because the
		// group's own row sits at position 0. The advance calls give the list time to lay out the
		// expanded rows before getChildAt reads them.
		groups.getChildAt(2).findViewById(R.id.cb_branch_checkbox).performClick();
		host.advance(100);
		host.tap(R.id.tv_bt_right);
		host.top(CreateTaskActivity.class);
		assertEquals("李华", text(host, R.id.person_liable));

		// With organization and person set, the requirement text is the next missing field, and
		// after that the end time.
		assertEquals("请输入任务要求", toastAfterCreate(host));
		host.type(R.id.task_requirement, "核对并更新本支部党员信息");
		assertEquals("请设置任务结束时间", toastAfterCreate(host));
		host.tap(R.id.time_start);
		pickTime(host, "startPicker", day(3, "09:00"));
		host.tap(R.id.time_end);
		// The start is three days out at 09:00 and the end two days out at 17:00, so the end falls
		// before the start and the order check rejects it.
		pickTime(host, "endPicker", day(2, "17:00"));
		assertEquals("结束时间必须晚于开始时间", toastAfterCreate(host));
		host.tap(R.id.time_end);
		// Moving the end to five days out at 17:00 fixes the order, but the start and end are
		// still on different days.
		pickTime(host, "endPicker", day(5, "17:00"));
		// three lessons take one day, with their meeting type
		host.tap(R.id.task_type_layout);
		// Picking option 3 shows its extra layout. Because the start and end dates differ, the
		// same-day rule for that type stops creation.
		pickOption(host, 3);
		assertEquals("三会一课", text(host, R.id.task_type));
		assertEquals(View.VISIBLE, host.top().findViewById(R.id.three_lessons_layout).getVisibility());
		assertEquals("任务类型为“主题党日、三会一课”，结束日期和开始日期需为同一天", toastAfterCreate(host));
		host.tap(R.id.task_type_layout);
		pickOption(host, 0);
		// Option 0 has no same-day rule and fills in a score of 1.0, so creation can go through.
		assertEquals("1.0", text(host, R.id.score));

		host.tap(R.id.create_task_button);
		host.waitForNetwork();
		host.top(MainActivity.class);
		// Finds the new task in the store by title. If nothing matches, created stays null and the
		// next line throws a NullPointerException instead of failing an assertion.
		JsonObject created = null;
		for (com.google.gson.JsonElement e : backend.store.list("tasks"))
			if ("更新党员信息台账".equals(e.getAsJsonObject().get("title").getAsString()))
				created = e.getAsJsonObject();
		assertEquals("u2", created.get("taskPersonId").getAsString());
		// The stored start time carries seconds, so the expected value appends ":00" to the picked
		// minute.
		assertEquals(day(3, "09:00:00"), created.get("startTime").getAsString());

		// A second host logs in as the assignee, and the new task must be the first row of that
		// user's task tab.
		AppHost person = home(backend, "13800000002");
		person.tap(R.id.rB_renwu);
		person.waitForNetwork();
		assertEquals("更新党员信息台账", rowView(person, R.id.list_task, 0, R.id.item_title).getText().toString());
	}
}
