/*
 * Drives the responsibility menu, the performance manual list with its detail, and the manual
 * search against a local backend started for each test. The manual list pages ten at a time and
 * can switch to a year filter. The search screen keeps its last keyword in settings and can rerun
 * or clear it.
 */
package com.dj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.PerformanceManualActivity;
import com.dj.activity.PerformanceManualDetailActivity;
import com.dj.activity.ResponsibilityListActivity;
import com.dj.activity.ResponsibilitySearchActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.WorkCalendarActivity;
import com.dj.prefs.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The responsibility menu, the performance manuals with their detail, and the search. */
@RunWith(RobolectricTestRunner.class)
public class ResponsibilityTest {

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

	@Test
	public void homeRadioOpensMenuWithManualsAndCalendar() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		// The home radio opens the menu, whose two entries lead to the manual list and the work
		// calendar.
		host.tap(R.id.rB_diyekDS);
		host.top(ResponsibilityListActivity.class);
		host.tap(R.id.personal_performance_manual_ll);
		host.top(PerformanceManualActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().contains("支部书记履职说明书"));
		host.back();
		host.tap(R.id.personal_work_calendar_ll);
		host.top(WorkCalendarActivity.class);
	}

	@Test
	public void manualsPageFilterByYearAndOpenTheirDuties() {
		AppHost host = AppHost.launch(PerformanceManualActivity.class);
		host.waitForNetwork();
		// mine (u1 uploaded 11), newest first, 10 a page
		ListView list = host.top().findViewById(R.id.performance_manual_list);
		// The adapter counts two entries beyond the rows. The user's 11 manuals give 10 rows
		// first, and the 11th after scrolling to the end.
		assertEquals(10, list.getAdapter().getCount() - 2);
		assertTrue(host.texts().contains("2026-03-02"));
		host.scrollToEnd(R.id.performance_manual_list);
		host.waitForNetwork();
		assertEquals(11, list.getAdapter().getCount() - 2);
		host.scrollToEnd(R.id.performance_manual_list);
		assertEquals(host.top().getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());

		// The download tab with a year picked lists that year's manuals from anyone, here a single
		// one uploaded by another member.
		host.tap(R.id.performance_manual_download_radio);
		host.pick("2024");
		host.waitForNetwork();
		assertEquals(1, list.getAdapter().getCount() - 2);
		assertTrue(host.texts().contains("党建指导员履职说明书"));
		assertTrue(host.texts().contains("李华"));

		// Child 1 is the single manual row, and opening it loads the detail fields of that manual.
		list.getChildAt(1).performClick();
		host.settle();
		host.top(PerformanceManualDetailActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("党建指导员", "城东街道党工委", "两新组织", "指导",
				"每季度到联系企业指导一次。")));
	}

	@Test
	public void searchFindsByNameAndRemembersTheKeyword() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.tap(R.id.rB_diyekDS);
		host.tap(R.id.personal_performance_manual_ll);
		host.top(PerformanceManualActivity.class);
		host.waitForNetwork();
		host.tap(R.id.iv_action_bar_actionThree_icon);
		host.top(ResponsibilitySearchActivity.class);
		// Before any search, the empty layout shows.
		assertTrue(host.top().findViewById(R.id.empty_layout).isShown());
		host.type(R.id.search_input, "书记");
		// the soft keyboard's search key sends no key event
		((EditText) host.top().findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search runs on confirm. Only manuals whose name contains the keyword are listed, and
		// the keyword becomes the stored history.
		host.tap(R.id.confirm_button);
		host.waitForNetwork();
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("支部书记履职说明书", "社区党委书记履职说明书")));
		assertFalse(host.texts().contains("党员履职说明书"));
		assertEquals("书记", AppSettings.getSearchHistory());
		host.tap(R.id.title_back_layout);

		host.tap(R.id.iv_action_bar_actionThree_icon);
		assertTrue(host.texts().contains("书记"));
		ListView history = host.top().findViewById(R.id.history_list);
		// Tapping the first history entry reruns the search for that keyword without typing it.
		history.performItemClick(history.getChildAt(0), 0, 0);
		host.waitForNetwork();
		assertTrue(host.texts().contains("社区党委书记履职说明书"));
		// clearing the history
		host.tap(R.id.title_back_layout);
		host.tap(R.id.iv_action_bar_actionThree_icon);
		// This history item clears the stored history.
		host.tap(R.id.history_layout_item);
		assertEquals("", AppSettings.getSearchHistory());
		host.type(R.id.search_input, "不存在");
		host.tap(R.id.confirm_button);
		host.waitForNetwork();
		// A keyword with no match ends in the no-more-data toast instead of rows.
		assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
	}
}
