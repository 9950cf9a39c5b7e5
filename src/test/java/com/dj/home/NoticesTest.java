/*
 * Tests the notice list reached from the main screen's fourth action-bar icon: paging at the
 * bottom, pull-to-refresh, clearing all, the screen each notice opens, and the notice created when
 * a task is withdrawn. notices logs a phone in, navigates there and waits for the first rows.
 * rows, scrollToEnd, pull and tap all read the list_regulation ListView of the top activity, so
 * they need NoticeActivity on top.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.NoticeActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Notices (getRegList.app, delRegList.app): paging, clearing, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static AppHost notices(Backend backend, String phone) {
		AppHost.loggedIn(backend, phone);
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.tap(R.id.iv_action_bar_actionFour_icon);
		host.top(NoticeActivity.class);
		final AppHost shown = host;
		// Returns only once at least one notice row is in the adapter, so callers never start on a
		// list that is still loading.
		host.until(() -> rows(shown) > 0);
		return host;
	}

	private static ListView list(AppHost host) {
		return host.top().findViewById(R.id.list_regulation);
	}

	/** Rows of notices shown (header and footer left out). */
	private static int rows(AppHost host) {
		ListView list = list(host);
		// A null adapter counts as zero rows. Otherwise the header and footer are subtracted; for
		// example, 12 items with one header and one footer give 10 notices.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The user scrolls to the end of the list. */
	private static void scrollToEnd(AppHost host) {
		ListView list = list(host);
		// The same gesture as NearbyMapTest.scrollToEnd, applied to the notice list.
		list.setSelection(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
		host.advance(100);
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** The user pulls the list down from its top. */
	private static void pull(AppHost host) {
		ListView list = list(host);
		// Starts at the top so the list takes the gesture as a pull. Down at y 50, then moves from
		// 100 to 600 in 50-pixel steps with event times t+y, makes a 550-pixel drag.
		list.setSelection(0);
		host.advance(100);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		for (int y = 100; y <= 600; y += 50)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 600, 0));
		// the header shows while the list reloads
		final View header = list.getChildAt(0);
		// While the reload runs, the header's top padding is non-negative and it measures taller
		// than zero. It is measured by hand, width exact and height spec 0 (UNSPECIFIED), since no
		// layout pass has run. When the reload ends its padding turns negative again, and until
		// waits for that.
		assertTrue(header.getPaddingTop() >= 0);
		header.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), 0);
		assertTrue(header.getMeasuredHeight() > 0);
		host.until(() -> header.getPaddingTop() < 0);
	}

	/** Taps the row of the notice at this index; the screen it asks for is taken off the queue. */
	private static Intent tap(AppHost host, int index) {
		ListView list = list(host);
		// Selecting the row first gives it a child view. The child index subtracts the first
		// visible position: index 3, one header and first visible 2 give child 2. Taking the
		// started intent off the queue leaves the list on top, so each tap returns only its own
		// intent.
		list.setSelection(index + list.getHeaderViewsCount());
		host.advance(100);
		list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void pagesMoreAtTheBottomUntilTheEndAndReloadsOnPull() {
		final AppHost host = notices(backend, "13800000001");
		assertEquals(10, rows(host));
		assertEquals(0, list(host).getChildAt(0).getHeight()); // the pull-down header, hidden at rest
		assertTrue(host.texts().contains("审阅支部工作计划"));
		scrollToEnd(host);
		// The second page gives 12 rows. A further scroll adds none and shows the no-more-data
		// toast, and the pull reloads only the first page of 10.
		host.until(() -> rows(host) == 12);
		assertEquals(12, rows(host));
		scrollToEnd(host);
		assertEquals(12, rows(host));
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		pull(host);
		assertEquals(10, rows(host));
	}

	@Test
	public void aTapOpensMyTasksOrTheTaskAsTheNoticeSays() {
		AppHost host = notices(backend, "13800000001");
		Intent intent = tap(host, 0); // task type 1 to do
		assertEquals(TaskDetailActivity.class.getName(), intent.getComponent().getClassName());
		// extra_task_type carries the mode: 1 for a task to act on, 2 for read-only, as the done
		// notices at indexes 2 and 4 show.
		assertEquals("1", intent.getStringExtra("extra_task_type"));
		assertEquals("t6", intent.getStringExtra("extra_task_id"));
		assertEquals("Y", intent.getStringExtra("extra_task_first"));
		intent = tap(host, 1); // keyWord taskList
		assertEquals(MyTaskActivity.class.getName(), intent.getComponent().getClassName());
		intent = tap(host, 2); // task type 1 done: read only
		assertEquals(TaskDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("extra_task_type"));
		intent = tap(host, 3); // party day made by this user
		assertEquals(ThemeTwoTaskDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("extra_task_type"));
		assertEquals("t5a", intent.getStringExtra("extra_task_id"));
		intent = tap(host, 4); // three lessons done: read only
		assertEquals(ThemeTwoTaskDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("extra_task_type"));
		// No user extra here; it only appears for a party day made by someone else, as the second
		// login shows.
		assertNull(intent.getStringExtra("user"));

		// The second phone's own list, where index 1 is a party day this user did not make.
		host = notices(backend, "13800000002");
		intent = tap(host, 1); // party day made by another user
		assertEquals(ThemeTwoTaskDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("extra_task_type"));
		assertEquals("user", intent.getStringExtra("user"));
	}

	@Test
	public void clearAllAsksFirstAndRefusesAnEmptyList() {
		AppHost host = notices(backend, "13800000001");
		// Clearing asks in a dialog first. Confirming deletes only this user's notices, so every
		// notice left in the store belongs to u2.
		host.tap(R.id.tv_clear_message);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.message_text_ok).performClick();
		final AppHost shown = host;
		host.until(() -> rows(shown) == 0);
		assertEquals(0, rows(host));
		for (JsonElement e : backend.store.list("notices"))
			assertEquals("u2", e.getAsJsonObject().get("userId").getAsString());
		// With nothing listed, clearing is refused with a toast, and a pull still brings back no
		// rows.
		host.tap(R.id.tv_clear_message);
		assertEquals("没有可以清空的消息哦", ShadowToast.getTextOfLatestToast());
		pull(host);
		assertEquals(0, rows(host));
	}

	@Test
	public void aWithdrawnTaskBecomesARedNoticeOfItsPerson() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		GridView menu = host.top().findViewById(R.id.grid_view);
		// Grid position 1 opens the tasks this user assigned. A long press on the task asks to
		// withdraw it, and the positive button confirms.
		menu.performItemClick(menu.getChildAt(1), 1, 1); // 我交办的
		host.settle();
		final View screen = host.top().getWindow().getDecorView();
		host.until(() -> MoreTest.cell(screen, "整理支部党员档案") != null);
		View row = MoreTest.cell(screen, "整理支部党员档案");
		row.performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Polls the store under its lock until the withdrawal notice exists, so the second login
		// below finds it.
		host.until(() -> {
			synchronized (backend.store) {
				return backend.store.find("notices", "title", "任务已撤销") != null;
			}
		});

		host = notices(backend, "13800000002");
		// Child 1 is the first notice, right after the pull-down header at child 0. The withdrawal
		// shows up for the task's other person with the task name as content.
		assertEquals("任务已撤销", ((TextView) list(host).getChildAt(1).findViewById(R.id.textView_notice_title)).getText().toString());
		assertEquals("整理支部党员档案", ((TextView) list(host).getChildAt(1).findViewById(R.id.textView_notice_content)).getText().toString());
		ImageView dot = list(host).getChildAt(1).findViewById(R.id.notice_item_icon);
		// getCreatedFromResId names the drawable resource the icon was built from, here the red
		// dot.
		assertEquals(R.drawable.icon_notice_red_points, shadowOf(dot.getDrawable()).getCreatedFromResId());
	}
}
