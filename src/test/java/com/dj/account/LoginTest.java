/*
 * Covers login from the profile tab: the button's enabling, a successful login storing user,
 * session and branch, the phone prefilled on the next launch, and each refusal from local checks,
 * the server and a frozen account. Local checks answer with string resources; server refusals with
 * literal texts.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login, reached by a logged-out user from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTest {

	@Test
	public void loginStoresTheSessionAndRemembersThePhone() {
		AppHost host = openLogin();
		host.type(R.id.phoneEditText, "13800000001");
		// Five characters keep the login button disabled; the sixth enables it.
		host.type(R.id.passwordEditText, "abc12");
		assertFalse(host.top().findViewById(R.id.loginButton).isEnabled());
		host.type(R.id.passwordEditText, "abc123");
		assertTrue(host.top().findViewById(R.id.loginButton).isEnabled());
		host.tap(R.id.loginButton);
		until(host, () -> host.top() instanceof MainActivity);

		host.top(MainActivity.class);
		assertEquals("u1", AppSettings.getUserId());
		// The stored session id must be one the backend maps back to u1.
		assertEquals("u1", backend.store.userBySession(AppSettings.getSessionId()).get("userId").getAsString());
		assertEquals("b1", AppSettings.getBranchId());
		AppHost again = AppHost.launch(LoginActivity.class);
		// A fresh login screen shows the last phone, remembered from the successful login.
		assertEquals("13800000001", ((TextView) again.top().findViewById(R.id.phoneEditText)).getText().toString());
	}

	@Test
	public void malformedInputAndRefusalsKeepTheUserOut() {
		AppHost host = openLogin();
		// A phone starting 12 is refused locally with the phone-error resource before any request.
		login(host, "12800000001", "abc123");
		assertToast(host.top().getString(R.string.register_forget_phone_error));
		// Letters only fail the local password format; abc999 below reaches the server and is
		// refused there.
		login(host, "13800000001", "abcdef");
		assertToast(host.top().getString(R.string.password_error));
		login(host, "13800000001", "abc999");
		assertToast("密码错误");

		// A frozen account gets a dialog instead of a toast and stays on login with no user
		// stored.
		login(host, "13800000003", "abc123");
		assertEquals("您的账号已被冻结，请联系管理员激活账号。", dialogMessage());
		host.top(LoginActivity.class);
		assertEquals("", AppSettings.getUserId());
	}
}
