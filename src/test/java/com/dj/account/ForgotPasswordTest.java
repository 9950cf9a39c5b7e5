/*
 * Runs the forgot-password path through phone, SMS code and new-password screens, then logs in
 * with the new password; a second test covers an unknown phone, the 60-second resend countdown and
 * a stale code. The next, check and passwords helpers each fill a screen, submit and wait for the
 * reply, and are package-visible so the registration test reuses them.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.RegisterForgetPasswordActivity;
import com.dj.activity.RegisterForgetPhoneActivity;
import com.dj.activity.RegisterForgetVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A forgotten password: phone, SMS code, new password, then a login with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountTest {

	/**
	 * The hidden register_ll marks forgot mode; the registration path opens the same phone screen
	 * with it visible.
	 */
	private static AppHost phoneStep() {
		AppHost host = openLogin();
		host.tap(R.id.forgotLink);
		host.top(RegisterForgetPhoneActivity.class);
		assertEquals(View.GONE, host.top().findViewById(R.id.register_ll).getVisibility());
		return host;
	}

	/**
	 * Each step helper ends in reply so the caller's assertions see the server's answer, not the
	 * request still in flight.
	 */
	static void next(AppHost host, String phone) {
		host.type(R.id.phone_input, phone);
		host.tap(R.id.next_button);
		reply(host);
	}

	static void check(AppHost host, String code) {
		host.type(R.id.code_input, code);
		host.tap(R.id.check_button);
		reply(host);
	}

	static void passwords(AppHost host, String password, String confirm) {
		host.type(R.id.password_input, password);
		host.type(R.id.confirm_input, confirm);
		host.tap(R.id.submit_button);
		reply(host);
	}

	@Test
	public void theResetPasswordLogsIn() {
		AppHost host = phoneStep();
		next(host, "13800000002");
		host.top(RegisterForgetVerificationActivity.class);
		// The prompt masks the middle four digits: 13800000002 is shown as 138****0002.
		assertTrue(host.texts().contains("请输入138****0002收到的验证码"));
		codeSent(host);
		check(host, smsCode("13800000002"));
		host.top(RegisterForgetPasswordActivity.class);
		passwords(host, "xyz789", "xyz788");
		assertToast("两次输入的密码不一致,请重新输入");
		passwords(host, "xyz789", "xyz789");
		// The success toast comes from a string resource, so the check follows the resource text.
		assertToast(host.top().getString(R.string.password_ok));

		host.top(LoginActivity.class);
		login(host, "13800000002", "abc123");
		assertToast("密码错误");
		login(host, "13800000002", "xyz789");
		until(host, () -> host.top() instanceof MainActivity);
		host.top(MainActivity.class);
	}

	@Test
	public void unknownPhoneAndWrongCodeAreRefusedAndResendWaits60s() {
		AppHost host = phoneStep();
		// Ten digits are too short, so next stays disabled and nothing is sent.
		host.type(R.id.phone_input, "1380000000");
		assertFalse(host.top().findViewById(R.id.next_button).isEnabled());
		next(host, "13900000000");
		assertToast("该手机号未注册");
		host.top(RegisterForgetPhoneActivity.class);

		next(host, "13800000002");
		codeSent(host);
		String first = smsCode("13800000002");
		TextView resend = host.top().findViewById(R.id.check_text);
		assertFalse(resend.isClickable());
		// Idling the main looper for 60 seconds runs the countdown out and restores the plain
		// resend label.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新发送", resend.getText().toString());
		// Old toasts are cleared so only the resend's own toasts are seen afterwards.
		ShadowToast.reset();
		host.tap(R.id.check_text);
		codeSent(host);
		// Resending restarts the countdown, shown as the label followed by the seconds left.
		assertTrue(resend.getText().toString().matches("重新发送\\d+s"));
		// The first code is stale once a new one has been sent, so it is refused and the user
		// stays put.
		check(host, first);
		assertToast("验证码错误");
		host.top(RegisterForgetVerificationActivity.class);
	}
}
