/*
 * Drives the data analysis screen against a local backend started fresh for each test, reached
 * from the home grid or launched directly, and checks which chart tabs show and which page the web
 * view loads. The stored permission string picks the tabs: a single digit shows that one chart,
 * and "012" shows all three and starts on chart 0. The expected URLs are built by query from the
 * settings that the login stored, so they must be read after login.
 */
package com.dj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.DataAnalysisActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.StartActivity;
import com.dj.prefs.AppSettings;
import com.dj.x5webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The data analysis charts, by the tabs the permission allows. */
@RunWith(RobolectricTestRunner.class)
public class DataAnalysisTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
		AppHost.loggedIn(backend, "13800000001");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * The chart is the web view at child 0 of the content layout, and its current URL is what the
	 * tests assert.
	 */
	private static String page(AppHost host) {
		ViewGroup content = host.top().findViewById(R.id.content_layout);
		return ((X5WebView) content.getChildAt(0)).getUrl();
	}

	/**
	 * Reads the organize and session ids when it is called, so it matches whatever login the test
	 * set up; the branch and user stay fixed.
	 */
	private static String query() {
		return "?branchId=b1&organizeId=" + AppSettings.getOrganizeId() + "&userId=u1&sessionId="
				+ AppSettings.getSessionId();
	}

	@Test
	public void homeGridOpensTheOrganizationChartAndAYearReloadsIt() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		host.tapItem(R.id.grid_view, 7);
		host.top(DataAnalysisActivity.class);
		// The chart URL only appears after the screen's network load, so the assertions wait for
		// it.
		host.waitForNetwork();
		// permission "1": the organization tab only, with the latest year of branch b1
		assertEquals(View.GONE, host.top().findViewById(R.id.data_analysis_personal_layout).getVisibility());
		assertEquals(View.GONE, host.top().findViewById(R.id.data_analysis_administration_layout).getVisibility());
		assertEquals("http://djzr.hzdj.gov.cn/party_building/data/1.html" + query() + "&year=2026", page(host));
		// back from another app, the chart still reloads
		host.leaveAndReturn();
		// Picking an earlier year on the organization tab reloads the chart with that year in the
		// query.
		host.tap(R.id.data_analysis_organization_radio);
		host.pick("2025");
		assertEquals("http://portal.example/party_building/data/1.html" + query() + "&year=2025", page(host));
	}

	@Test
	public void withoutPermissionTheGridItemOpensNothing() {
		// A second account replaces the first login; with no permission, tapping grid item 7 must
		// leave the main screen on top.
		AppHost.loggedIn(backend, "13800000002");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.tapItem(R.id.grid_view, 7);
		host.top(MainActivity.class);
	}

	@Test
	public void administrationChartTakesYearAndMonth() {
		AppSettings.setPermission("2");
		AppHost host = AppHost.launch(DataAnalysisActivity.class);
		host.waitForNetwork();
		assertEquals("http://djzr.hzdj.gov.cn/party_building/data/2.html" + query() + "&year=2026&month=02", page(host));

		// Launching again after the permission change builds a new screen, so the tabs are read
		// afresh.
		AppSettings.setPermission("012");
		host = AppHost.launch(DataAnalysisActivity.class);
		host.waitForNetwork();
		for (int id : new int[] { R.id.data_analysis_personal_layout, R.id.data_analysis_organization_layout,
				R.id.data_analysis_administration_layout })
			assertEquals(View.VISIBLE, host.top().findViewById(id).getVisibility());
		assertTrue(page(host).startsWith("http://djzr.hzdj.gov.cn/party_building/data/0.html"));
		host.tap(R.id.data_analysis_administration_radio);
		// The administration picker takes a year-month value, which appears as separate year and
		// month parameters.
		host.pick("2025-12");
		assertEquals("http://portal.example/party_building/data/2.html" + query() + "&year=2025&month=12", page(host));
	}
}
