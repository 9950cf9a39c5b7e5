/*
 * Opens the first banner slide from the home screen into CarouselFigureUrlActivity and checks its
 * title and the X5WebView's address. Then Back first returns the web view to its previous page,
 * and finishes the activity only when no page is left. pressBack sends a key down and up to the
 * top activity and then settles.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.CarouselFigureUrlActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.StartActivity;
import com.dj.x5webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Web page (CarouselFigureUrlActivity, X5WebView): title and page; Back steps back, then leaves. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static void pressBack(AppHost host) {
		// Down and up are both sent, as a real key press delivers both.
		host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		host.settle();
	}

	@Test
	public void showsTitleAndPageAndBackStepsBackThenLeaves() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		// The banner's first child is its ViewPager; waiting for its adapter makes sure a slide
		// child exists to click.
		final ViewPager pager = (ViewPager) ((ViewGroup) host.top().findViewById(R.id.banner)).getChildAt(0);
		host.until(() -> pager.getAdapter() != null);
		pager.getChildAt(0).performClick();
		host.settle();
		CarouselFigureUrlActivity page = host.top(CarouselFigureUrlActivity.class);
		assertEquals("新闻公告", ((TextView) page.findViewById(R.id.tv_base_title)).getText().toString());
		X5WebView web = (X5WebView) ((ViewGroup) page.findViewById(R.id.content_layout)).getChildAt(0);
		assertEquals("http://portal.example/news/1.html", web.getUrl());

		web.a("http://portal.example/news/1-more.html"); // a link in the page
		host.settle();
		// The first Back returns the view to the first page with the activity still on top. The
		// second, with no history left, finishes it, and MainActivity is on top again.
		pressBack(host);
		assertEquals("http://portal.example/news/1.html", web.getUrl());
		host.top(CarouselFigureUrlActivity.class);
		pressBack(host);
		assertTrue(page.isFinishing());
		host.top(MainActivity.class);
	}
}
