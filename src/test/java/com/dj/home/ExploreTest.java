package com.dj.home;

import static org.robolectric.Shadows.shadowOf;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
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
	public void explore() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.waitForNetwork();
		System.out.println("TOP " + host.top() + " " + host.texts());
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
		host.tap(R.id.iv_action_bar_actionFour_icon);
		host.waitForNetwork();
		System.out.println("TOP " + host.top() + " " + host.texts());
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
	}
}
