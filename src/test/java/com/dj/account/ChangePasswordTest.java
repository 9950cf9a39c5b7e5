/*
 * Walks a logged-in user from the profile's password screen through each refusal to a successful
 * change, then opens a fresh login screen to check that the old password is refused and the new
 * one accepted. The change helper fills all three fields, submits and lets the reply arrive before
 * each toast is checked.
 */
package com.dj.account;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.PersonalModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password from the profile: afterwards only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AccountTest {

	@Test
	public void onlyTheNewPasswordLogsInAfterwards() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = openProfile();
		host.tap(R.id.vModifyPassword);
		host.top(PersonalModifyPasswordActivity.class);
		// Letters alone are refused for their format before the mismatch or same-password checks
		// can speak.
		change(host, "abc123", "abcdef", "abcdef");
		assertToast("密码格式不正确");
		change(host, "abc123", "new123", "new124");
		assertToast("两次输入的密码不正确，请重新输入");
		change(host, "abc123", "abc123", "abc123");
		assertToast("新旧密码一样");
		change(host, "abc999", "new123", "new123");
		assertToast("原密码错误");
		// A wrong old password keeps the user on the change screen, so the next attempt reuses it.
		host.top(PersonalModifyPasswordActivity.class);
		change(host, "abc123", "new123", "new123");
		until(host, () -> host.top() instanceof MainActivity);
		assertToast("操作成功");

		// A new launch proves the change reached the backend, not only the current session.
		AppHost again = AppHost.launch(LoginActivity.class);
		login(again, "13800000001", "abc123");
		assertToast("密码错误");
		login(again, "13800000001", "new123");
		until(again, () -> again.top() instanceof MainActivity);
		again.top(MainActivity.class);
	}

	/**
	 * Fields are typed before the tap because the screen reads them on submit; reply lets the
	 * answer land so toasts can be checked.
	 */
	private static void change(AppHost host, String old, String password, String confirm) {
		host.type(R.id.modify_old_password_edit, old);
		host.type(R.id.modify_password_edit, password);
		host.type(R.id.modify_confirm_password_edit, confirm);
		host.tap(R.id.modify_password_btn);
		reply(host);
	}
}
