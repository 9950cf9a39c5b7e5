/*
 * Runs the nearby map as its own SurroundingTissueActivity, launched directly, and follows a
 * search round trip: an empty keyword is refused, a keyword lists results, a picked result shows
 * on the map, and the keyword stays in the history. A second test starts with no position and sets
 * one before tapping the locate button, so markers appear only after that tap. Marker counts and
 * texts come from NearbyMapTest's helpers, and tearDown clears the location property.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.SurroundingTissueActivity;
import com.dj.activity.SurroundingTissueSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The nearby map as an activity (SurroundingTissueActivity) and its organization search
 * (SurroundingTissueSearchActivity, nearorg/getNearOrganizeList.app with searchParams).
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationSearchTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		System.clearProperty("baidu.location");
		backend.stop();
	}

	@Test
	public void aPickedOrganizationComesBackToTheMapAndTheSearchIsRemembered() throws Exception {
		System.setProperty("baidu.location", "30.280,120.170");
		// Position and permission are both set before launch, so the activity can locate on start
		// and show the six nearby markers.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		AppHost.loggedIn(backend, "13800000001");
		final AppHost host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SurroundingTissueActivity.class));
		SurroundingTissueActivity map = host.top(SurroundingTissueActivity.class);
		final MapView mapView = map.findViewById(R.id.map_view);
		host.until(() -> NearbyMapTest.markers(mapView).size() == 6);
		assertEquals("6个组织", NearbyMapTest.text(map.getWindow().getDecorView(), R.id.organization_count));

		host.tap(R.id.search_layout);
		host.top(SurroundingTissueSearchActivity.class);
		// Before any search, the history shows its empty text.
		assertTrue(host.texts().contains("暂无搜索记录"));
		host.tap(R.id.search);
		assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
		host.type(R.id.search_input, "社区");
		host.tap(R.id.search);
		host.until(() -> host.texts().contains("城东社区党委"));
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("城东社区党委", "凤起社区党支部", "潮鸣社区党委", "文晖社区党委")));
		assertTrue(!host.texts().contains("朝晖街道党工委"));
		ListView results = host.top().findViewById(R.id.result_list_view);
		results.performItemClick(results.getChildAt(2), 2, 2);
		host.settle();

		host.top(SurroundingTissueActivity.class);
		View root = map.getWindow().getDecorView();
		// The picked name fills the search bar and its detail opens on the map screen.
		assertEquals("凤起社区党支部", NearbyMapTest.text(root, R.id.search_place));
		assertTrue(root.findViewById(R.id.detail_content).isShown());
		assertEquals("地址：凤起路66号", NearbyMapTest.text(root, R.id.location_address));
		assertEquals("电话：0571-81000012", NearbyMapTest.text(root, R.id.phone));

		// closing the detail locates again and shows the organizations near the position
		assertEquals(0, NearbyMapTest.markers(mapView).size());
		host.tap(R.id.close_button);
		host.until(() -> NearbyMapTest.markers(mapView).size() == 6);
		assertEquals(6, NearbyMapTest.markers(mapView).size());

		host.tap(R.id.search_layout);
		// Reopening search lists the history heading together with the earlier keyword.
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("搜索历史", "社区")));
	}

	@Test
	public void theLocateButtonBeforeTheFirstFixLocatesAgain() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		AppHost.loggedIn(backend, "13800000001");
		final AppHost host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SurroundingTissueActivity.class));
		final MapView mapView = host.top().findViewById(R.id.map_view);
		// No position property is set yet, so no organization markers appear. Setting it and
		// tapping locate_img is what brings the six.
		assertEquals(0, NearbyMapTest.markers(mapView).size());
		System.setProperty("baidu.location", "30.280,120.170");
		host.tap(R.id.locate_img);
		host.until(() -> NearbyMapTest.markers(mapView).size() == 6);
	}
}
