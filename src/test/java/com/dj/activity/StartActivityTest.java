/*
 * Launches the splash screen and checks its countdown moves to the main screen with the home tab,
 * that skip opens main at once, and that two Back presses in a row empty the activity stack. Each
 * test gets its own backend, started before and stopped after it.
 */
package com.dj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The start: the splash counts down, then the main screen with its home tab follows. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/**
	 * A fresh backend per test keeps one test's data from reaching the next.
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

	@Test
	public void countdownOpensMainWithItsHomeTab() {
		AppHost host = AppHost.launch(StartActivity.class);
		TextView countdown = host.top().findViewById(R.id.countdown);
		// The countdown starts at 2s; after 1.6 seconds it reads 1s, and one more second (2.6 in
		// all) brings the main screen.
		assertEquals("2s", countdown.getText().toString());
		host.advance(1600);
		assertEquals("1s", countdown.getText().toString());
		host.advance(1000);
		MainActivity main = host.top(MainActivity.class);
		// "创建任务" is a home-tab label, so its presence shows the home tab was chosen.
		assertTrue(host.texts().contains("创建任务"));
		assertTrue(main.findViewById(R.id.content).isShown());
	}

	@Test
	public void skipOpensMainAtOnce() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		AppHost host = AppHost.launch(StartActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		host.top().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The first Back only shows the exit toast.
		assertEquals(host.top().getString(R.string.exit_toast_message), ShadowToast.getTextOfLatestToast());
		host.top().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		host.settle();
		// The second Back within the window finishes the app, leaving no activity.
		assertTrue(host.isEmpty());
	}
}
