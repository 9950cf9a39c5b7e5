/*
 * Checks the home tab: the banner's slides and the page a tap opens, the badges and which screen
 * each radio and grid item asks for, and what a logged-out user or one without permission gets.
 * home starts the app and waits for the data; opened clicks and returns the queued intent that
 * target turns into a class name.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.CarouselFigureUrlActivity;
import com.dj.activity.CreateTaskActivity;
import com.dj.activity.DataAnalysisActivity;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.MissionAssignByMeActivity;
import com.dj.activity.MoreActivity;
import com.dj.activity.MyScheduleActivity;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.PartyPerformanceActivity;
import com.dj.activity.ResponsibilityListActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.TaskEvaluationActivity;
import com.dj.activity.ThemePartyDayActivity;
import com.dj.activity.ThreeLessonsActivity;
import com.dj.activity.TwoLearnToDoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Home tab: banner from getSlideShow.app, badges from getDisevaluate.app, the radios and the menu grid. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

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
	 * A null phone means logged out; otherwise the user is logged in before the launch. The wait
	 * covers the banner's adapter, and for a user also the badge, which only appears once the
	 * counts load.
	 */
	private static AppHost home(Backend backend, final String phone) {
		if (phone != null)
			AppHost.loggedIn(backend, phone);
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		final MainActivity main = host.top(MainActivity.class);
		// the slides came, and for a user the badge counts
		host.until(() -> banner(main).getAdapter() != null && (phone == null || main.findViewById(R.id.empty).isShown()));
		return host;
	}

	/**
	 * The banner layout holds its ViewPager as its first child.
	 */
	private static ViewPager banner(android.app.Activity activity) {
		return (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
	}

	/** The screen a click asks for (taken off the queue, not started), or null. */
	private static Intent opened(View view, int position) {
		if (position < 0)
			view.performClick();
		else
			((GridView) view).performItemClick(((GridView) view).getChildAt(position), position, position);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Null passes through so a click that asked for no screen compares as null.
	 */
	private static String target(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void bannerShowsTheSlidesOnShowAndATapOpensItsPage() {
		AppHost host = home(backend, null);
		ViewPager pager = banner(host.top());
		// The backend serves two slides; the second slide's title and URL go to the web page as
		// extras.
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		host.settle();
		pager.getChildAt(1).performClick();
		host.settle();
		CarouselFigureUrlActivity page = host.top(CarouselFigureUrlActivity.class);
		assertEquals("新闻公告", page.getIntent().getStringExtra("title"));
		assertEquals("http://portal.example/news/2.html", page.getIntent().getStringExtra("url"));
	}

	@Test
	public void badgesCountTheTasksAndRadiosAndMenuGridOpenTheirScreens() {
		AppHost host = home(backend, "13800000001");
		MainActivity main = host.top(MainActivity.class);
		// seed-tasks.json: u1 has t6 and t5a to do, and four finished tasks to evaluate (getAllTask disEvaluate)
		assertTrue(main.findViewById(R.id.empty).isShown());
		// The to-do badge reads 2, the evaluation item's badge 4, matching the seeded tasks.
		assertEquals("2", ((TextView) main.findViewById(R.id.empty)).getText().toString());
		View evaluation = ((GridView) main.findViewById(R.id.grid_view)).getChildAt(2);
		assertTrue(evaluation.findViewById(R.id.layout_task_status_value).isShown());
		assertEquals("4", ((TextView) evaluation.findViewById(R.id.task_value)).getText().toString());
		assertEquals(ResponsibilityListActivity.class.getName(), target(opened(main.findViewById(R.id.rB_diyekDS), -1)));
		assertEquals(PartyPerformanceActivity.class.getName(), target(opened(main.findViewById(R.id.rB_svTL), -1)));
		assertEquals(MyTaskActivity.class.getName(), target(opened(main.findViewById(R.id.rB_renwu), -1)));
		GridView grid = main.findViewById(R.id.grid_view);
		// Grid positions 0 to 7 in order map to these screens.
		Class<?>[] screens = { CreateTaskActivity.class, MissionAssignByMeActivity.class, TaskEvaluationActivity.class,
				MyScheduleActivity.class, ThemePartyDayActivity.class, TwoLearnToDoActivity.class,
				ThreeLessonsActivity.class, DataAnalysisActivity.class };
		for (int i = 0; i < screens.length; i++)
			assertEquals(screens[i].getName(), target(opened(grid, i)));
		// Position 9 asks for no screen.
		assertNull(opened(grid, 9));
		// Item 8 is checked by letting the launch run and finding MoreActivity on top, not through
		// the queue.
		grid.performItemClick(grid.getChildAt(8), 8, 8);
		host.settle();
		host.top(MoreActivity.class);
	}

	@Test
	public void loggedOutTapsOpenLoginAndDataAnalysisNeedsAPermission() {
		AppHost host = home(backend, null);
		MainActivity main = host.top(MainActivity.class);
		// Logged out, the badge is gone entirely.
		assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
		// The radio sends a logged-out user to login while main stays; a grid item does the same
		// and also finishes main.
		assertEquals(LoginActivity.class.getName(), target(opened(main.findViewById(R.id.rB_renwu), -1)));
		assertTrue(!main.isFinishing());
		GridView grid = main.findViewById(R.id.grid_view);
		assertEquals(LoginActivity.class.getName(), target(opened(grid, 0)));
		assertTrue(main.isFinishing());

		// For this user the data analysis item, position 7, asks for no screen.
		host = home(backend, "13800000002");
		grid = host.top().findViewById(R.id.grid_view);
		assertNull(opened(grid, 7));
	}
}
