/*
 * Drives the two task detail screens against a fresh Backend per test and reads results straight
 * from its store. The assignee flow sets a state, writes feedback, attaches a picture from the
 * test gallery, submits, then reopens the task, removes the stored picture and finishes it. The
 * second test covers the screen's social side: a like and a comment shown at once and stored, the
 * share layer sending an SMS intent out, and the leave screen. The third test covers the
 * theme-task screen, where the creator submits state, feedback and a picture, and a participant
 * then signs in to its own copy.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.tapInPopup;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.TaskDetailActivity;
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

/** Task detail: the assignee's state, feedback and photos; like, comment, share and leave. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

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
	 * Reads the task as the server holds it, so assertions see what was actually submitted rather
	 * than what the screen shows.
	 */
	private JsonObject task(String taskId) {
		return backend.store.find("tasks", "taskId", taskId);
	}

	/** Taps a cell of the photo strip. */
	static void tapPhoto(AppHost host, int index, int id) {
		// The cell is built fresh from the adapter with no recycled view and then clicked. This
		// relies on the click listeners that getView attaches, not on the view drawn on screen.
		HorizontalListView strip = host.top().findViewById(R.id.horizontal_list_view_bdsg);
		ListAdapter adapter = strip.getAdapter();
		adapter.getView(index, null, strip).findViewById(id).performClick();
		host.settle();
	}

	@Test
	public void assigneeSetsStateWritesFeedbackAddsAndRemovesPhotosAndSubmits() throws Exception {
		// Gallery.install must run before the album opens, because it writes the one picture and
		// registers the media provider the album lists.
		Gallery.install();
		AppHost host = home(backend, "13800000002");
		host.tap(R.id.rB_renwu);
		host.waitForNetwork();
		host.tapRow(R.id.list_task, 0);
		TaskDetailActivity detail = host.top(TaskDetailActivity.class);
		host.waitForNetwork();
		// Opening the task clears its first-view flag on the server.
		assertEquals("N", task("t1").get("first").getAsString());
		assertTrue(host.texts().contains("整理支部党员档案"));
		assertEquals("未完成", text(host, R.id.txt_activity_task_status_list));

		// Submitting while the state is still the initial one is refused with a toast.
		host.tap(R.id.btn_activity_task_detail_submit);
		assertEquals("请先修改任务状态再提交", ShadowToast.getTextOfLatestToast());

		// select_photo_layout opens the state menu, and the invite button there moves the task to
		// in progress.
		host.tap(R.id.select_photo_layout);
		tapInPopup(host, R.id.btn_status_invite);
		assertEquals("进行中", text(host, R.id.txt_activity_task_status_list));
		host.type(R.id.et_activity_task_feedback, "档案已整理一半");
		// the add cell (no photos yet): the storage permission first, then the album
		tapPhoto(host, 0, R.id.iv_photo);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
		// The test grants the permission and calls the result callback itself, so the activity
		// goes on to the album as if the user had allowed it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		detail.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		host.settle();
		Gallery.pick(host);
		host.top(TaskDetailActivity.class);
		// Two cells means the picked photo plus the add cell.
		assertEquals(2, ((HorizontalListView) detail.findViewById(R.id.horizontal_list_view_bdsg)).getAdapter().getCount());

		host.tap(R.id.btn_activity_task_detail_submit);
		host.waitForNetwork();
		host.top(MyTaskActivity.class);
		JsonObject t1 = task("t1");
		// An in-progress submit stores state "4" and the feedback text. The uploaded picture is
		// kept under its URL with non-empty bytes.
		assertEquals("4", t1.get("taskState").getAsString());
		assertEquals("档案已整理一半", t1.get("daily").getAsString());
		String picUrl = t1.getAsJsonArray("pics").get(0).getAsJsonObject().get("picUrl").getAsString();
		assertTrue(backend.store.files.get(picUrl).length > 0);

		// back to the task: the stored photo shows and is removed; then it is done
		host.waitForNetwork();
		host.tapRow(R.id.list_task, 0);
		host.waitForNetwork();
		assertEquals("档案已整理一半", text(host, R.id.et_activity_task_feedback));
		// With a stored photo, cell 0 is that photo, and its remove button deletes both the task's
		// picture entry and the stored file.
		tapPhoto(host, 0, R.id.iv_remove);
		host.waitForNetwork();
		assertEquals(0, task("t1").getAsJsonArray("pics").size());
		assertTrue(!backend.store.files.containsKey(picUrl));
		host.tap(R.id.select_photo_layout);
		// The participate option finishes the task: the stored state becomes "0" and the task
		// drops out of the to-do list.
		tapInPopup(host, R.id.btn_status_participate);
		host.tap(R.id.btn_activity_task_detail_submit);
		host.waitForNetwork();
		host.top(MyTaskActivity.class);
		assertEquals("0", task("t1").get("taskState").getAsString());
		assertTrue(!host.texts().contains("整理支部党员档案"));
	}

	@Test
	public void fromTheScheduleLikeAndCommentShowAtOnceShareGoesOutAndLeaveOpens() {
		// This user opens task t6 from the first row of the schedule, not from the task list.
		AppHost host = home(backend, "13800000001");
		host.tapItem(R.id.grid_view, 3);
		host.waitForNetwork();
		host.tapRow(R.id.schedule_list, 0);
		TaskDetailActivity detail = host.top(TaskDetailActivity.class);
		host.waitForNetwork();
		assertEquals("审阅支部工作计划", text(host, R.id.tv_activity_task_time));

		// like: the name shows at once and is stored
		host.tap(R.id.btn_right);
		// btn_right opens a popup menu, and its second button is the like action.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.second_btn).performClick();
		host.waitForNetwork();
		assertEquals("张明", text(host, R.id.tv_activity_task_feedback));
		assertEquals("张明", task("t6").getAsJsonArray("praises").get(0).getAsString());
		// comment: tops the list at once and is stored
		host.tap(R.id.btn_right);
		menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The first menu button opens a second popup holding the comment field and its send
		// button.
		menu.getContentView().findViewById(R.id.first_btn).performClick();
		host.settle();
		PopupWindow comment = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((android.widget.EditText) comment.getContentView().findViewById(R.id.et_evaluate_content)).setText("计划已审阅");
		comment.getContentView().findViewById(R.id.tv_evaluate_send).performClick();
		host.waitForNetwork();
		android.widget.ListView words = detail.findViewById(R.id.list_view);
		// The new comment is expected in row 0 of the comment list, ahead of any older ones.
		assertEquals("计划已审阅", ((android.widget.TextView) words.getAdapter().getView(0, null, words)
				.findViewById(R.id.evaluation_content)).getText().toString());
		assertEquals("计划已审阅", task("t6").getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());

		// share (opened from the schedule): the layer, WeChat through the Umeng stand-in, SMS to the composer
		host.tap(R.id.iv_action_bar_menu_list);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.share_layer).getVisibility());
		host.tap(R.id.sms_layout);
		// Picking SMS hides the share layer and sends an intent out of the app, whose body ends
		// with the task title.
		assertEquals(View.GONE, detail.findViewById(R.id.share_layer).getVisibility());
		android.content.Intent sms = host.outside().get(0);
		assertTrue(sms.getStringExtra("sms_body").endsWith("审阅支部工作计划"));

		host.tap(R.id.tv_activity_task_leave);
		// The leave screen receives the task id.
		assertEquals("t6", host.top(com.dj.activity.LeaveActivity.class).getIntent().getStringExtra("taskId"));
	}

	@Test
	public void themeTaskCreatorSubmitsStateFeedbackAndPhotoAndAParticipantSignsIn() throws Exception {
		Gallery.install();
		// The permission is granted up front, so tapping the picture cell goes straight to the
		// album with no request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		AppHost host = home(backend, "13800000001");
		host.tap(R.id.rB_renwu);
		host.waitForNetwork();
		// For this user, row 1 of the task tab opens the creator's theme task t5a.
		host.tapRow(R.id.list_task, 1);
		ThemeTwoTaskDetailActivity creator = host.top(ThemeTwoTaskDetailActivity.class);
		host.waitForNetwork();
		assertEquals("N", task("t5a").get("first").getAsString());
		assertEquals("十二月主题党日活动", text(host, R.id.tv_task_content));
		assertEquals("2人", text(host, R.id.tv_task_description));
		// Signing in before a state is chosen is refused with a toast.
		host.tap(R.id.btn_signin);
		assertEquals("请选择任务状态", ShadowToast.getTextOfLatestToast());

		host.tap(R.id.btn_signin_wrapper);
		// On this screen the participate option shows the task as completed.
		tapInPopup(host, R.id.btn_status_participate);
		assertEquals("已完成", text(host, R.id.tv_task_status));
		host.type(R.id.et_task_feedback, "活动已开展");
		HorizontalListView strip = creator.findViewById(R.id.slv_task_pictures);
		// Cell 0 of the picture strip opens the album, and the picked picture is attached.
		strip.getAdapter().getView(0, null, strip).findViewById(R.id.img_pic).performClick();
		host.settle();
		Gallery.pick(host);
		host.tap(R.id.btn_signin);
		host.waitForNetwork();
		host.top(MyTaskActivity.class);
		JsonObject t5a = task("t5a");
		// The creator's submit stores state "0", the feedback and exactly one picture.
		assertEquals("0", t5a.get("taskState").getAsString());
		assertEquals("活动已开展", t5a.get("daily").getAsString());
		assertEquals(1, t5a.getAsJsonArray("pics").size());

		// The participant's copy, t5b, is also row 1 of their list. Its button offers sign-in, and
		// one tap sets t5b's state to "0" with no other input.
		AppHost participant = home(backend, "13800000002");
		participant.tap(R.id.rB_renwu);
		participant.waitForNetwork();
		participant.tapRow(R.id.list_task, 1);
		participant.top(ThemeTwoTaskDetailActivity.class);
		participant.waitForNetwork();
		assertEquals("签到", text(participant, R.id.btn_signin));
		participant.tap(R.id.btn_signin);
		participant.waitForNetwork();
		participant.top(MyTaskActivity.class);
		assertEquals("0", task("t5b").get("taskState").getAsString());
	}
}
