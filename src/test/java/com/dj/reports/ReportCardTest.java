/*
 * Checks the report card and the personal achievements against a local backend whose tasks are
 * seeded per test. Finished, valued tasks set each member's score for the chosen year, month or
 * position. The banner compares the rank kept in settings with the new one and then stores the new
 * one. Follows are kept in settings as a comma-separated id list synced with the server and capped
 * at four. Most tests open the card and advance the clock 3000 ms before reading the banner and
 * ranking.
 */
package com.dj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.MyReportCardActivity;
import com.dj.activity.PartyPerformanceActivity;
import com.dj.activity.PersonalAchievementActivity;
import com.dj.activity.StartActivity;
import com.dj.prefs.AppSettings;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.Backend;

/** The report card (rank banner, filters, follows) and the personal achievements. */
@RunWith(RobolectricTestRunner.class)
public class ReportCardTest {

	/**
	 * Fixed to the current month when the test object is built, so the first two tasks fall in the
	 * card's default period whenever the test runs.
	 */
	private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());
	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
		AppHost.loggedIn(backend, "13800000001");
		// finished, valued tasks of the members of the position 党员 (u1, u2, u4)
		task("u2", "组织主题党日", "900", month + "-01 10:00:00");
		task("u1", "走访困难党员", "500", month + "-01 11:00:00");
		task("u1", "整理党员档案", "20", "2025-03-10 09:00:00");
		task("u4", "更新宣传栏", "30", "2025-05-01 09:00:00");
		// An empty finish time marks the task unfinished (state "4" instead of "0"), and its value
		// shows in none of the scores checked below.
		task("u4", "未完成的任务", "80", "");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private void task(String userId, String title, String value, String finishTime) {
		JsonObject t = new JsonObject();
		// Ids come from the current list size, so each added task gets a new id as long as nothing
		// is removed between calls.
		t.addProperty("taskId", "rc" + backend.store.list("tasks").size());
		t.addProperty("taskPersonId", userId);
		t.addProperty("title", title);
		t.addProperty("taskState", finishTime.isEmpty() ? "4" : "0");
		t.addProperty("taskValue", value);
		t.addProperty("finishTime", finishTime);
		backend.store.list("tasks").add(t);
	}

	/**
	 * Matches the name text of each laid-out child; a name not on screen fails the test.
	 */
	private static View row(AppHost host, String name) {
		ListView list = host.top().findViewById(R.id.listview_ranking);
		for (int i = 0; i < list.getChildCount(); i++)
			if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.ranking_name)).getText().toString()))
				return list.getChildAt(i);
		throw new AssertionError("no row " + name);
	}

	private static List<String> names(AppHost host) {
		ListView list = host.top().findViewById(R.id.listview_ranking);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			names.add(text(list.getChildAt(i), R.id.ranking_name));
		return names;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Reaches the card from the home screen through the performance tab, then advances the clock
	 * 3000 ms so the card's data is in place before the caller reads it.
	 */
	private AppHost openReportCard() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		host.tap(R.id.rB_svTL);
		host.top(PartyPerformanceActivity.class);
		host.tap(R.id.performance_instation_mine);
		host.top(MyReportCardActivity.class);
		host.advance(3000);
		return host;
	}

	@Test
	public void ranksFiltersFollowsAndOwnAchievements() {
		// A stored rank of 3 against a new rank of 2 gives the rising banner, and the card
		// overwrites the stored rank with 2.
		AppSettings.setRank(3);
		AppHost host = openReportCard();
		String banner = text(host.top().getWindow().getDecorView(), R.id.card_report_date);
		assertTrue(banner, banner.startsWith("恭喜，您的同岗位年度排名上升1位！当前排名第2 。"));
		assertEquals(2, AppSettings.getRank());
		assertEquals("党员", text(host.top().getWindow().getDecorView(), R.id.radio_all));
		// ranks 1 to 3 show medals
		assertEquals(Arrays.asList("李华", "张明", "赵新"), names(host));
		assertEquals("900.0", text(row(host, "李华"), R.id.ranking_score));
		// the follow of u4 kept by the server
		assertEquals("u4", AppSettings.getAttentions());
		row(host, "李华").findViewById(R.id.item_favorite).performClick();
		host.waitForNetwork();
		assertEquals("u4,u2", AppSettings.getAttentions());

		// Year and then month narrow the period. Picking the whole year ranks by that year's
		// total: u4's 30 over u1's 20, with u2 last.
		host.tap(R.id.radio_year);
		host.pick("2025年");
		host.waitForNetwork();
		host.tap(R.id.radio_month);
		host.pick("5月");
		host.waitForNetwork();
		assertEquals("赵新", names(host).get(0));
		assertEquals("30.0", text(row(host, "赵新"), R.id.ranking_score));
		host.tap(R.id.radio_month);
		host.pick("全年");
		host.waitForNetwork();
		assertEquals(Arrays.asList("赵新", "张明", "李华"), names(host));
		assertEquals("30.0", text(row(host, "赵新"), R.id.ranking_score));

		// Tapping a member's row opens that member's achievements, with the same banner and the
		// month's finished task and its value.
		row(host, "张明").performClick();
		host.settle();
		host.top(PersonalAchievementActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().contains(banner));
		assertTrue(host.texts().containsAll(Arrays.asList(month, "500.0", "走访困难党员", "已完成")));
		host.back();
		// The action bar's right icon opens the achievements page as well.
		host.tap(R.id.iv_action_bar_right_icon);
		host.top(PersonalAchievementActivity.class);
		host.back();
		host.waitForNetwork();
		// The position filter swaps the ranking to that position's members, and its load also
		// needs the 3000 ms advance.
		host.tap(R.id.radio_all);
		host.pick("支部书记");
		host.advance(3000);
		assertEquals(Arrays.asList("王冻"), names(host));
	}

	@Test
	public void bannerTellsAFallAndFollowsStopAtFour() {
		// A stored rank of 1 against the new rank of 2 gives the falling banner.
		AppSettings.setRank(1);
		// Four more follows for u1, added after the stored one, make five ids with the server's u4
		// first.
		for (String id : new String[] { "u3", "u5", "u6", "u7" }) {
			JsonObject a = new JsonObject();
			a.addProperty("userId", "u1");
			a.addProperty("attentionId", id);
			backend.store.list("attentions").add(a);
		}
		AppHost host = AppHost.launch(MyReportCardActivity.class);
		host.advance(3000);
		String banner = text(host.top().getWindow().getDecorView(), R.id.card_report_date);
		assertTrue(banner, banner.startsWith("注意，您的同岗位年度排名下降1位！当前排名第2 。"));
		assertEquals("u4,u3,u5,u6,u7", AppSettings.getAttentions());
		// u4 is followed: a tap unfollows; then the four left allow no other
		row(host, "赵新").findViewById(R.id.item_favorite).performClick();
		host.waitForNetwork();
		assertEquals("u3,u5,u6,u7", AppSettings.getAttentions());
		row(host, "李华").findViewById(R.id.item_favorite).performClick();
		host.waitForNetwork();
		assertEquals("最多关注4人", ShadowToast.getTextOfLatestToast());
		assertEquals("u3,u5,u6,u7", AppSettings.getAttentions());
	}

	@Test
	public void aRowIsFollowedOnlyWhenItsIdIsAnEntryOfTheList() {
		// u1 follows u22, whose id holds u2's (李华)
		backend.store.list("attentions").get(0).getAsJsonObject().addProperty("attentionId", "u22");
		AppHost host = openReportCard();
		assertEquals("u22", AppSettings.getAttentions());
		android.widget.ImageView star = row(host, "李华").findViewById(R.id.item_favorite);
		assertEquals(R.drawable.icon_favorite_normal, org.robolectric.Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());
		star.performClick();
		host.waitForNetwork();
		assertEquals("u22,u2", AppSettings.getAttentions());
	}

	@Test
	public void withoutPositionsTheFilterBarHides() {
		// Replacing the positions with an empty array hides the filter bar, and the banner states
		// the rank without a rise or fall.
		backend.store.data.add("positions", new com.google.gson.JsonArray());
		AppHost host = AppHost.launch(MyReportCardActivity.class);
		host.advance(3000);
		String banner = text(host.top().getWindow().getDecorView(), R.id.card_report_date);
		assertTrue(banner, banner.startsWith("您好，您当前的同岗位年度成绩排名第2 !"));
		assertEquals(View.GONE, host.top().findViewById(R.id.card_filter_bar).getVisibility());
	}
}
