/*
 * Registers a new phone starting from the login screen: checks the agreement page, refuses an
 * already registered phone, passes the SMS code and password screens, then logs in with the new
 * account and confirms the backend holds it. The phone, code and password steps reuse the
 * forgot-password helpers because the same three screens serve both paths.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.RegisterAgreementActivity;
import com.dj.activity.RegisterForgetPasswordActivity;
import com.dj.activity.RegisterForgetPhoneActivity;
import com.dj.activity.RegisterForgetVerificationActivity;
import com.dj.x5webview.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration from the login screen: a new phone becomes an account that logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AccountTest {

	@Test
	public void aNewPhoneRegistersAndLogsIn() {
		AppHost host = openLogin();
		host.tap(R.id.registerLink);
		host.top(RegisterForgetPhoneActivity.class);
		// register_ll, hidden on the forgot path, is visible here and holds the agreement link.
		assertEquals(View.VISIBLE, host.top().findViewById(R.id.register_ll).getVisibility());
		host.tap(R.id.agreement_link);
		ViewGroup page = host.top(RegisterAgreementActivity.class).findViewById(R.id.line1);
		// The agreement page is a web view placed as the first child of line1; its URL is what is
		// checked.
		assertEquals("http://agreement.example/weixin/yhzcxy.html", ((X5WebView) page.getChildAt(0)).getUrl());
		host.back();

		// The registration check is the reverse of the forgot one: a registered phone is refused
		// here.
		ForgotPasswordTest.next(host, "13800000001");
		assertToast("该手机号已注册");
		ForgotPasswordTest.next(host, "13900000009");
		host.top(RegisterForgetVerificationActivity.class);
		codeSent(host);
		ForgotPasswordTest.check(host, smsCode("13900000009"));
		host.top(RegisterForgetPasswordActivity.class);
		ForgotPasswordTest.passwords(host, "new123", "new123");
		// The success toast is the register_ok resource, where the forgot path shows password_ok.
		assertToast(host.top().getString(R.string.register_ok));

		host.top(LoginActivity.class);
		login(host, "13900000009", "new123");
		until(host, () -> host.top() instanceof MainActivity);
		host.top(MainActivity.class);
		// The new user is found by phone in the backend's users collection.
		assertNotNull(backend.store.find("users", "phone", "13900000009"));
	}
}
