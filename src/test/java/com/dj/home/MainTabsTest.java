/*
 * Switches the main screen's tabs and checks each title and fragment, the nearby tab's permission
 * request and share action, the bell, logged-out redirects to login and the double-Back exit. Each
 * test gets its own backend, started before and stopped after it.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.NoticeActivity;
import com.dj.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Main tabs: home, nearby and profile switch fragment and title; the bell; Back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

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
	 * Reads the title from whichever activity is on top.
	 */
	private static String title(AppHost host) {
		return ((TextView) host.top().findViewById(R.id.tv_base_title)).getText().toString();
	}

	@Test
	public void tabsSwitchFragmentAndTitleAndTheBellOpensNotices() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		MainActivity main = host.top(MainActivity.class);
		assertEquals("党建责任", title(host));
		assertTrue(main.findViewById(R.id.grid_view).isShown());

		// The profile tab replaces home, so the grid is no longer shown.
		host.tap(R.id.main_item_three);
		assertEquals("个人中心", title(host));
		assertTrue(!main.findViewById(R.id.grid_view).isShown());

		// nearby: the location permission is asked first, then the tab shows with its share action
		host.tap(R.id.main_item_two);
		// The nearby tab asks for fine location first; the grant is then set and delivered by
		// calling onRequestPermissionsResult directly.
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		main.onRequestPermissionsResult(0x64, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
				new int[] { PackageManager.PERMISSION_GRANTED });
		host.settle();
		assertEquals("周边组织", title(host));
		assertTrue(main.findViewById(R.id.map_view).isShown());
		// Only the nearby tab shows the right text that leads to location sharing.
		assertTrue(main.findViewById(R.id.tv_right_text_one).isShown());

		host.tap(R.id.main_item_one);
		assertEquals("党建责任", title(host));
		// Back on home the share action is gone again.
		assertEquals(View.GONE, main.findViewById(R.id.tv_right_text_one).getVisibility());
		host.tap(R.id.iv_action_bar_actionFour_icon);
		host.top(NoticeActivity.class);
	}

	@Test
	public void loggedOutTheBellAndTheNearbyTabOpenLogin() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		// Logged out, the bell opens login; Back returns to main.
		host.tap(R.id.iv_action_bar_actionFour_icon);
		host.top(LoginActivity.class);
		host.back();
		MainActivity main = host.top(MainActivity.class);
		host.tap(R.id.main_item_two);
		host.top(LoginActivity.class);
		// The nearby tab also opens login, and main finishes behind it.
		assertTrue(main.isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		host.top().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The first Back on main shows the exit toast; the second empties the stack.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		host.top(MainActivity.class);
		host.top().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		host.settle();
		assertTrue(host.isEmpty());
	}
}
