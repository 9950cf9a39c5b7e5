/*
 * Logs in with an account that must choose its own password, refuses a bad and a mismatched
 * choice, accepts a valid one and checks the stored session, then confirms only the chosen
 * password logs in afterwards. The helper types both fields, submits and waits for the reply.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.ForceChangePasswordActivity;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first login: the user sets an own password, which then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForceChangePasswordTest extends AccountTest {

	@Test
	public void firstLoginSetsAnOwnPasswordThatThenLogsIn() {
		AppHost host = openLogin();
		login(host, "13800000004", "abc123");
		// The forced screen receives the phone as its userId extra, not the server id u4 that
		// appears later.
		ForceChangePasswordActivity force = host.top(ForceChangePasswordActivity.class);
		assertEquals("13800000004", force.getIntent().getStringExtra("userId"));
		// Nothing is stored as the user yet: the session starts only once the own password is
		// accepted.
		assertEquals("", AppSettings.getUserId());

		setPasswords(host, "abcdef", "abcdef");
		assertToast("请设置6-20位数字和字母组合密码");
		setPasswords(host, "abc456", "abc457");
		assertToast("两次输入的密码不一致，请重新输入");
		setPasswords(host, "abc456", "abc456");
		until(host, () -> host.top() instanceof MainActivity);
		assertToast("密码设置成功");
		// After success the stored id and the backend's session both point at u4.
		assertEquals("u4", AppSettings.getUserId());
		assertEquals("u4", backend.store.userBySession(AppSettings.getSessionId()).get("userId").getAsString());

		AppHost again = AppHost.launch(LoginActivity.class);
		login(again, "13800000004", "abc123");
		assertToast("密码错误");
		login(again, "13800000004", "abc456");
		until(again, () -> again.top() instanceof MainActivity);
		again.top(MainActivity.class);
	}

	/**
	 * Both fields are filled before the tap; reply lets the server's answer arrive before the
	 * caller checks toasts.
	 */
	private static void setPasswords(AppHost host, String password, String confirm) {
		host.type(R.id.force_new_password, password);
		host.type(R.id.force_confirm_password, confirm);
		host.tap(R.id.force_password_submit);
		reply(host);
	}
}
