/*
 * Opens the More screen from the ninth cell of the home grid and checks where its district grid
 * cells lead: one opens party education, another opens the web page with the cell's address in the
 * url extra. Each test runs against the backend started in setUp and stopped in tearDown. The
 * static helper cell finds the tappable view behind a label, and NoticesTest also calls it.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.CarouselFigureUrlActivity;
import com.dj.activity.MoreActivity;
import com.dj.activity.PartyEducationActivity;
import com.dj.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** More (MoreActivity from the home grid): the district grids open party education or their web pages. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Started in setUp and stopped in tearDown, so each test talks to the backend it started
	 * itself.
	 */
	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The clickable cell or row showing this text. */
	static View cell(View view, String title) {
		// Depth-first in child order: the first TextView whose text equals title exactly wins.
		// From that label it climbs parents until one has a click listener or is long-clickable,
		// so the caller gets the row or cell that reacts rather than the text.
		if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
			while (!view.hasOnClickListeners() && !view.isLongClickable())
				view = (View) view.getParent();
			return view;
		}
		// A non-matching group is searched child by child; null means no TextView under this view
		// shows the title.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = cell(((ViewGroup) view).getChildAt(i), title);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void gridsOpenPartyEducationOrTheirWebPages() {
		// The login is stored before launch, and skipping the splash then reaches the home grid.
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		GridView menu = host.top().findViewById(R.id.grid_view);
		// Position 8 is the ninth cell, the one that starts MoreActivity; settle lets the started
		// activity come up before the top is checked.
		menu.performItemClick(menu.getChildAt(8), 8, 8);
		host.settle();
		MoreActivity more = host.top(MoreActivity.class);
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("上城区", "最美先锋", "下城区", "党员教育", "富阳区")));

		cell(more.getWindow().getDecorView(), "党员教育").performClick();
		host.settle();
		host.top(PartyEducationActivity.class);
		assertTrue(host.texts().contains("党员教育"));
		// Back returns to the same More instance, which the steps below scroll.
		host.back();

		((ListView) more.findViewById(R.id.more_listview)).setSelection(3);
		host.advance(100);
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("其它", "微心愿", "线下活动", "场地预约")));
		cell(more.getWindow().getDecorView(), "微心愿").performClick();
		host.settle();
		CarouselFigureUrlActivity page = host.top(CarouselFigureUrlActivity.class);
		// The cell's address reaches the web page as the url extra of its intent.
		assertEquals("http://portal.example/index.php/taskinfo/index", page.getIntent().getStringExtra("url"));
	}
}
