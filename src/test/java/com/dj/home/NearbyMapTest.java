/*
 * Opens the second tab of the main screen and checks the nearby-organizations map. With permission
 * granted and a position set through the baidu.location property, the six organizations near it
 * appear as markers and in a list. Without permission all twelve are paged in. nearbyTab drives
 * the login, the tab tap and the permission result, then waits for the first markers. markers and
 * text are static because OrganizationSearchTest reuses them, and tearDown clears the property so
 * the next test starts without a position.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.SurroundingTissueSearchActivity;
import com.dj.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Nearby tab (InfoFragment): organizations near the position, or all of them paged without one. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		// Cleared before the backend stops, so a position set by one test does not reach a later
		// test that expects none.
		System.clearProperty("baidu.location");
		backend.stop();
	}

	/** The organizations' markers on the map (those carrying an organization). */
	@SuppressWarnings("unchecked")
	static List<Marker> markers(MapView mapView) throws Exception {
		// Reads BaiduMap's private overlays list by reflection. Markers without extra info are
		// dropped, so the result counts only markers that carry an organization's bundle, which
		// the paging test reads back.
		java.lang.reflect.Field field = BaiduMap.class.getDeclaredField("overlays");
		field.setAccessible(true);
		List<Marker> out = new ArrayList<Marker>();
		for (Object o : (List<Object>) field.get(mapView.getMap()))
			if (o instanceof Marker && ((Marker) o).getExtraInfo() != null)
				out.add((Marker) o);
		return out;
	}

	/** A finger on the view: down at fromY, moving to toY, up. */
	static void drag(View view, float x, float fromY, float toY) {
		// All three events share down time t and are spaced 50 ms apart, so the view sees one
		// gesture: down at fromY, one move to toY, then up there. For example, fromY 10 and toY 40
		// is a 30-pixel drag downward.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The user scrolls to the end of the list. */
	static void scrollToEnd(AppHost host, ListView list) {
		// Selects the last item before the footer: with 14 items and one footer that is index 12.
		// The cast works only for a list that implements OnScrollListener itself; the list is told
		// scrolling went idle, which is what the paging tests wait on.
		list.setSelection(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
		host.advance(100);
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private AppHost nearbyTab(boolean grant) {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		MainActivity main = host.top(MainActivity.class);
		host.tap(R.id.main_item_two);
		// Granting happens before the callback, so a permission check made inside it sees the same
		// answer as the result code passed.
		if (grant)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		main.onRequestPermissionsResult(0x64, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
				new int[] { grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED });
		host.settle();
		final MapView mapView = main.findViewById(R.id.map_view);
		// Waits for at least one organization marker, so every caller starts after the first load
		// has reached the map.
		host.until(() -> !markers(mapView).isEmpty());
		return host;
	}

	@Test
	public void withAPositionShowsTheOrganizationsNearItAsMarkersAndList() throws Exception {
		// The position is a latitude,longitude pair set before launch.
		System.setProperty("baidu.location", "30.280,120.170");
		AppHost host = nearbyTab(true);
		View root = host.top().getWindow().getDecorView();
		assertEquals("6个组织", text(root, R.id.organization_count));
		MapView mapView = root.findViewById(R.id.map_view);
		assertEquals(6, markers(mapView).size());

		// the marker at the position: its detail panel
		long t = SystemClock.uptimeMillis();
		// A tap in the map's centre hits the marker at the position, the nearest organization, and
		// opens its detail panel.
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
		assertTrue(root.findViewById(R.id.detail_content).isShown());
		assertEquals("城东街道党工委", text(root, R.id.detail_name));
		assertEquals("地址：城东路1号", text(root, R.id.location_address));
		assertEquals("电话：0571-81000001", text(root, R.id.phone));
		root.findViewById(R.id.close_button).performClick();

		// the bar shows the list, nearest first with distances; a row opens its detail
		root.findViewById(R.id.toggle_layout).performClick();
		host.advance(100);
		ListView list = root.findViewById(R.id.org_list_view);
		assertTrue(list.isShown());
		// 0米 and 385米 are distances in metres from the position, and the list is sorted nearest
		// first.
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("城东街道党工委", "0米", "城东社区党委", "385米")));
		// Clicking the row at position 2 replaces the detail with that organization, which is
		// checked by name and phone.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals("城东社区党委", text(root, R.id.detail_name));
		assertEquals("电话：0571-81000011", text(root, R.id.phone));

		// a drag down on the bar hides the list, a drag up shows it
		View bar = root.findViewById(R.id.toggle_layout);
		// x 20 lies inside the bar. y from 10 to 40 is downward and hides the list, and 40 to 10
		// is upward and shows it again.
		drag(bar, 20, 10, 40);
		assertEquals(View.GONE, list.getVisibility());
		drag(bar, 20, 40, 10);
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	@Test
	public void theSearchBarFindsOrganizationsAndThePickedOneShowsOnTheMap() throws Exception {
		System.setProperty("baidu.location", "30.280,120.170");
		final AppHost host = nearbyTab(true);
		host.tap(R.id.search_layout);
		host.top(SurroundingTissueSearchActivity.class);
		host.tap(R.id.search);
		// An empty keyword is refused with a toast. The keyword then filters by name, so the
		// street committee whose name lacks it must be absent.
		assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
		host.type(R.id.search_input, "社区");
		host.tap(R.id.search);
		host.until(() -> host.texts().contains("城东社区党委"));
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("城东社区党委", "凤起社区党支部", "潮鸣社区党委", "文晖社区党委")));
		assertTrue(!host.texts().contains("朝晖街道党工委"));
		ListView results = host.top().findViewById(R.id.result_list_view);
		// Picking the third result returns to MainActivity with that organization's detail open.
		results.performItemClick(results.getChildAt(2), 2, 2);
		host.settle();

		View root = host.top(MainActivity.class).getWindow().getDecorView();
		assertTrue(root.findViewById(R.id.detail_content).isShown());
		assertEquals("凤起社区党支部", text(root, R.id.detail_name));
		assertEquals("地址：凤起路66号", text(root, R.id.location_address));
		assertEquals("电话：0571-81000012", text(root, R.id.phone));
		// the map centres on it, with its marker
		BaiduMap map = ((MapView) root.findViewById(R.id.map_view)).getMap();
		// Reads the private mapStatus. Its target longitude must match the picked organization
		// within 1e-9, showing that the map centred on it.
		assertEquals(120.165, ((com.baidu.mapapi.map.MapStatus) field(BaiduMap.class, "mapStatus").get(map)).target.longitude, 1e-9);
		boolean marked = false;
		for (Object o : (List<?>) field(BaiduMap.class, "overlays").get(map))
			if (o instanceof Marker) {
				com.baidu.mapapi.model.LatLng at = (com.baidu.mapapi.model.LatLng) field(Marker.class, "position").get(o);
				// Exact double comparison against the picked organization's coordinates; |= keeps
				// marked true once any marker matches.
				marked |= at.latitude == 30.276 && at.longitude == 120.165;
			}
		assertTrue(marked);
	}

	/**
	 * Finds a declared field, private ones included, on exactly this class and not its
	 * superclasses, and opens it for reflective reads.
	 */
	private static java.lang.reflect.Field field(Class<?> type, String name) throws Exception {
		java.lang.reflect.Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	@Test
	public void withoutAPositionPagesAllOrganizations() throws Exception {
		AppHost host = nearbyTab(false);
		View root = host.top().getWindow().getDecorView();
		// With no position the tab lists every organization: the count says 12, but the first page
		// puts only 10 markers on the map.
		assertEquals("12个组织", text(root, R.id.organization_count));
		MapView mapView = root.findViewById(R.id.map_view);
		assertEquals(10, markers(mapView).size());
		root.findViewById(R.id.toggle_layout).performClick();
		host.advance(100);
		final ListView list = root.findViewById(R.id.org_list_view);
		scrollToEnd(host, list);
		// One scroll grows the adapter to 14 items. A second scroll finds nothing more, so the
		// count stays 14 and the no-more-data toast shows.
		host.until(() -> list.getAdapter().getCount() == 14);
		scrollToEnd(host, list);
		java.util.Set<String> marked = new java.util.HashSet<String>();
		for (Marker m : markers(mapView))
			marked.add(((com.dj.net.bean.OrganizationPosition) m.getExtraInfo().get("position")).getOrgName());
		assertEquals(12, marked.size());
		assertEquals(14, list.getAdapter().getCount());
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
	}
}
