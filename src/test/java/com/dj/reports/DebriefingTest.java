/*
 * Walks the debriefing report flow against a local backend started for each test. It covers the
 * list filtered by uploader or by year, opening a report, which downloads its PDF into the app's
 * temp folder, and sending a comment on it. Failure cases cut the server off by setting the
 * http.proxyPort system property to a closed port, then restore it. Rows are found by title among
 * the list's laid-out children, so only rows already on screen can be tapped.
 */
package com.dj.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.DebriefingActivity;
import com.dj.activity.DebriefingDetailActivity;
import com.dj.activity.DebriefingEvaluationActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.PartyPerformanceActivity;
import com.dj.activity.StartActivity;
import com.dj.utils.TempPaths;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

/** Debriefing reports by uploader or year, the report PDF, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class DebriefingTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
		AppHost.loggedIn(backend, "13800000001");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Scans only the ListView's current child views. A child without an item_title view is
	 * skipped, and a missing title fails the test at once instead of returning null.
	 */
	private static View row(AppHost host, String title) {
		ListView list = host.top().findViewById(R.id.debriefing_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View item = list.getChildAt(i).findViewById(R.id.item_title);
			if (item != null && title.equals(((android.widget.TextView) item).getText().toString()))
				return list.getChildAt(i);
		}
		throw new AssertionError("no row " + title);
	}

	@Test
	public void reportsByUploaderAndYearOpenThePdfAndTakeComments() throws Exception {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		host.tap(R.id.rB_svTL);
		host.top(PartyPerformanceActivity.class);
		host.tap(R.id.performance_instation_person);
		host.top(DebriefingActivity.class);
		host.waitForNetwork();
		// uploaded by the user's branch b1
		assertTrue(host.texts().containsAll(Arrays.asList("第一党支部2026年上半年述职报告", "第一党支部2025年度述职报告")));
		assertFalse(host.texts().contains("城东街道党工委2025年度述职报告"));

		// The region tab with a year picked lists that year's reports across organizations, and
		// drops the branch's report from another year.
		host.tap(R.id.debriefing_region_radio);
		host.pick("2025");
		host.waitForNetwork();
		assertTrue(host.texts().containsAll(Arrays.asList("城东街道党工委2025年度述职报告", "第一党支部2025年度述职报告")));
		assertFalse(host.texts().contains("第一党支部2026年上半年述职报告"));

		row(host, "第一党支部2025年度述职报告").performClick();
		host.settle();
		host.top(DebriefingDetailActivity.class);
		host.waitForNetwork();
		// The downloaded PDF is cached under the temp directory, then "debriefing", then the
		// report id with a .pdf suffix. Its bytes must equal the file held in the backend store,
		// and the progress bar must be hidden once it is there.
		File pdf = new File(TempPaths.getTempDir(host.top()) + "debriefing" + File.separator + "r2.pdf");
		assertArrayEquals(backend.store.files.get("upload/report/r2.pdf"), Files.readAllBytes(pdf.toPath()));
		assertEquals(View.GONE, host.top().findViewById(R.id.progressBar).getVisibility());

		host.tap(R.id.iv_action_bar_actionOne_icon);
		host.top(DebriefingEvaluationActivity.class);
		host.waitForNetwork();
		View submit = host.top().findViewById(R.id.comment_button);
		// Input of only spaces keeps the submit button disabled; real text enables it.
		host.type(R.id.comment_input, "   ");
		assertFalse(submit.isEnabled());
		host.type(R.id.comment_input, "报告实事求是");
		long t = SystemClock.uptimeMillis();
		// A down and an up event 50 ms apart, at a point inside the button, make a tap through its
		// touch handling instead of performClick.
		submit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		submit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		host.waitForNetwork();
		assertTrue(host.texts().containsAll(Arrays.asList("张明", "报告实事求是")));
		// A sent comment clears the input, and the store's comment list ends with two entries.
		assertEquals("", ((android.widget.EditText) host.top().findViewById(R.id.comment_input)).getText().toString());
		assertEquals(1, backend.store.list("comments").size() - 1);
	}

	/** The server can be reached or not (the phone's network is gone: connections are refused). */
	private void reachable(boolean reachable) throws Exception {
		// Binding port 0 yields a free port, which is released at once, so nothing listens on it
		// and connections are refused. With reachable true, the property points back at the
		// backend's port.
		int port = backend.port();
		if (!reachable) {
			ServerSocket closed = new ServerSocket(0);
			port = closed.getLocalPort();
			closed.close();
		}
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private static void submit(AppHost host) {
		View submit = host.top().findViewById(R.id.comment_button);
		long t = SystemClock.uptimeMillis();
		submit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		submit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		host.waitForNetwork();
	}

	@Test
	public void aFailedDownloadIsToldAndAFailedCommentCanBeSentAgain() throws Exception {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.tap(R.id.rB_svTL);
		host.tap(R.id.performance_instation_person);
		host.waitForNetwork();
		// the report's file is no longer on the server
		backend.store.files.remove("upload/report/r1.pdf");
		row(host, "第一党支部2026年上半年述职报告").performClick();
		host.settle();
		// The toast follows the download's outcome, so the test waits until one is shown before
		// counting.
		host.until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
		// A failed download leaves no file behind in the cache.
		assertFalse(new File(TempPaths.getTempDir(host.top()) + "debriefing" + File.separator + "r1.pdf").exists());

		// the server out of reach: the download fails before any reply
		host.back();
		reachable(false);
		row(host, "第一党支部2026年上半年述职报告").performClick();
		host.settle();
		host.until(() -> ShadowToast.shownToastCount() > 1);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());

		// a comment sent without the network is sent again once it is back
		reachable(true);
		host.tap(R.id.iv_action_bar_actionOne_icon);
		host.top(DebriefingEvaluationActivity.class);
		host.waitForNetwork();
		host.type(R.id.comment_input, "报告实事求是");
		// The server is cut off only after the screen has loaded, so the failure hits the submit
		// itself. The typed text survives, and the second submit sends it without typing again.
		reachable(false);
		submit(host);
		assertEquals(host.top().getString(R.string.please_check_network_connectivity), ShadowToast.getTextOfLatestToast());
		reachable(true);
		submit(host);
		assertEquals("", ((android.widget.EditText) host.top().findViewById(R.id.comment_input)).getText().toString());
		assertEquals(1, backend.store.list("comments").size() - 1);
	}

	@Test
	public void theNextPageHoldsTheSameBranchReports() {
		// Adds 11 more branch b1 reports. With the branch's own two that makes 13, so a page of 10
		// is followed by a second page of 3 and then no more.
		for (int i = 1; i <= 11; i++) {
			JsonObject r = new JsonObject();
			r.addProperty("id", "x" + i);
			r.addProperty("title", "第一党支部专题述职" + i);
			r.addProperty("userName", "张明");
			r.addProperty("branchId", "b1");
			r.addProperty("organizeId", "o1");
			r.addProperty("createTime", String.format("2024-01-%02d 10:00:00", i));
			r.addProperty("url", "upload/report/x" + i + ".pdf");
			backend.store.list("reports").add(r);
		}
		AppHost host = AppHost.launch(DebriefingActivity.class);
		host.waitForNetwork();
		ListView list = host.top().findViewById(R.id.debriefing_list);
		// The adapter counts two entries beyond the report rows, which are taken off here.
		assertEquals(10, list.getAdapter().getCount() - 2);
		host.scrollToEnd(R.id.debriefing_list);
		host.waitForNetwork();
		assertEquals(13, list.getAdapter().getCount() - 2);
		host.scrollToEnd(R.id.debriefing_list);
		// A scroll past the last page loads nothing and shows the no-more-data toast.
		assertEquals(host.top().getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
		// Added report 1, the earliest created, is among the texts after both pages have loaded.
		assertTrue(host.texts().contains("第一党支部专题述职1"));
	}
}
