/*
 * Loads the profile tab for a logged-in user, waits for the server's data to fill the screen and
 * settings, opens each row and returns, checks the update toast, then logs out through the confirm
 * dialog and checks that the tab is emptied.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.AboutActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.PersonalModifyPasswordActivity;
import com.dj.activity.RealNameActivity;
import com.dj.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile tab of a logged-in user: the server's data, the rows, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTest {

	@Test
	public void profileShowsTheUserItsRowsOpenTheirScreensAndLogoutClearsIt() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = openProfile();
		// Name and organise id are both awaited since they arrive with the profile's data, after
		// the tab first shows.
		until(host, () -> host.texts().contains("张明") && !AppSettings.getOrganizeId().isEmpty());
		assertTrue(host.texts().contains("13800000001"));
		assertEquals("o1", AppSettings.getOrganizeId());
		assertEquals("330102198001011234", AppSettings.getIdCard());
		// "0" is the authentication state stored for this user's profile.
		assertEquals("0", AppSettings.getAuthentication());

		host.tap(R.id.vRealName);
		host.top(RealNameActivity.class);
		host.back();
		host.tap(R.id.vModifyPassword);
		host.top(PersonalModifyPasswordActivity.class);
		host.back();
		host.tap(R.id.vAbout);
		// isShown confirms the version text is actually visible, not just present.
		assertTrue(host.top(AboutActivity.class).findViewById(R.id.tv_app_version).isShown());
		assertEquals("示例应用责任V1.0", ((TextView) host.top().findViewById(R.id.tv_app_version)).getText().toString());
		host.back();
		// reply lets any pending answer arrive before the update check, so its toast is the
		// latest.
		reply(host);
		host.tap(R.id.vCheckUpdate);
		assertToast("当前已是最新版本");

		host.tap(R.id.vLogout);
		assertEquals("确定要退出当前账号？", dialogMessage());
		// OK in the confirm dialog logs out but keeps the main screen on top.
		tapInDialog(host, R.id.message_text_ok);
		host.top(MainActivity.class);
		assertEquals("", AppSettings.getUserId());
		// Logged out, the logout row turns invisible and the name field is emptied.
		assertEquals(View.INVISIBLE, host.top().findViewById(R.id.vLogout).getVisibility());
		assertEquals("", ((TextView) host.top().findViewById(R.id.txt_name)).getText().toString());
	}
}
