/*
 * Opens location sharing from the nearby tab for a logged-in user whose position comes from a
 * system property, and checks that each fix reaches the backend, that nearby sharers appear as
 * markers with a tappable info panel, that the locate button recentres the map, and that stopping
 * withdraws the share. Reads of the backend's shares lock the store the backend writes.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.SharedLocationActivity;
import com.dj.activity.StartActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Location sharing (SharedLocationActivity, getNearOrgShare.app) from the nearby tab's right text. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingTest {

	/**
	 * Started per test and stopped in tearDown.
	 */
	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		// Clearing the position property keeps it from leaking into later tests.
		System.clearProperty("baidu.location");
		backend.stop();
	}

	/** A tap on the map this many degrees east and north of its centre (zoom 18). */
	private static void tapMap(MapView mapView, double east, double north, double latitude) {
		double pixelsPerDegree = 256 * Math.pow(2, 18) / 360;
		float x = (float) (mapView.getWidth() / 2f + east * pixelsPerDegree);
		float y = (float) (mapView.getHeight() / 2f - north * pixelsPerDegree / Math.cos(Math.toRadians(latitude)));
		long t = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Locking the store keeps this read from overlapping the backend's own updates of it.
	 */
	private JsonObject share(String userId) {
		synchronized (backend.store) {
			return backend.store.find("shares", "userId", userId);
		}
	}

	@Test
	public void eachFixSharesThePositionAndShowsTheOthersUntilStopped() throws Exception {
		// This property supplies the position the fixes report during the test.
		System.setProperty("baidu.location", "30.280,120.170");
		// Granting up front lets the nearby tab open without a permission prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		// the user waits out the home screen's loading dialog
		host.waitForNetwork();
		host.tap(R.id.main_item_two);
		host.tap(R.id.tv_right_text_one);
		Dialog tips = ShadowDialog.getLatestDialog();
		assertEquals("系统不会以任何形式泄漏您的个人信息", ((android.widget.TextView) tips.findViewById(R.id.dialog_message)).getText().toString());
		tips.findViewById(R.id.message_text_ok).performClick();
		host.settle();
		SharedLocationActivity sharing = host.top(SharedLocationActivity.class);
		final MapView mapView = sharing.findViewById(R.id.map_view);
		// the own marker and u2's, who shares nearby (u4 far away is not shown)
		host.until(() -> NearbyMapTest.markers(mapView).size() == 2);
		assertEquals(2, NearbyMapTest.markers(mapView).size());
		// The shared longitude reached the backend as 120.17, without its trailing zero.
		assertEquals("120.17", share("u1").get("longitude").getAsString());
		// 0.0005 degrees north-east of the own position lands on u2's marker and opens its info
		// panel.
		tapMap(mapView, 0.0005, 0.0005, 30.280);
		assertTrue(sharing.findViewById(R.id.user_info_layout).isShown());
		assertEquals("李华-b1", NearbyMapTest.text(sharing.getWindow().getDecorView(), R.id.name));
		assertEquals("城东街道党工委", NearbyMapTest.text(sharing.getWindow().getDecorView(), R.id.organization));

		// the user moves the map away; the locate button brings it back to the position
		mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30.3, 120.2)).build()));
		host.tap(R.id.locate_img);
		// The map's current target is read from its private mapStatus field by reflection, since
		// the check needs the status after the locate tap.
		java.lang.reflect.Field status = BaiduMap.class.getDeclaredField("mapStatus");
		status.setAccessible(true);
		assertEquals(120.170, ((MapStatus) status.get(mapView.getMap())).target.longitude, 1e-9);

		// the next fix (every 5 s) sends the new position
		System.setProperty("baidu.location", "30.281,120.171");
		// Five seconds of time bring the next fix, which sends the new latitude.
		host.advance(5000);
		host.until(() -> "30.281".equals(share("u1").get("latitude").getAsString()));
		assertEquals("30.281", share("u1").get("latitude").getAsString());

		// Back asks first; stopping withdraws the position and leaves
		sharing.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog stop = ShadowDialog.getLatestDialog();
		assertEquals("确定终止共享位置吗？", ((android.widget.TextView) stop.findViewById(R.id.dialog_message)).getText().toString());
		stop.findViewById(R.id.message_text_ok).performClick();
		host.settle();
		// OK withdraws the share; the test waits for the backend to drop it before checking the
		// main screen.
		host.until(() -> share("u1") == null);
		host.top(MainActivity.class);
		assertNull(share("u1"));
	}
}
