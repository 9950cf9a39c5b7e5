/*
 * Starts the main screen for a stored user whose session id the backend does not know, waits for
 * the relogin dialog, and checks that the stored user is cleared and Back cannot dismiss it. One
 * test follows relogin to the login screen and logs in again; the other picks the resume button
 * and checks that a new main screen appears.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session the server no longer knows: it is cleared and the user is asked to log in again. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest extends AccountTest {

	/**
	 * Set by expired so each test can keep using the same host after the dialog.
	 */
	private AppHost host;

	/** A returning user whose session the server has dropped starts the app. */
	private Dialog expired() {
		AppHost.loggedIn(backend, "13800000001");
		// Replacing the session id after the login makes every request from this start carry a
		// session the backend rejects.
		AppSettings.setSessionId("expired");
		host = startMain();
		until(host, () -> dialogWith(R.id.dialog_relogin) != null);
		// Waiting for the network after the dialog shows lets the remaining requests finish before
		// the cleared user id is checked.
		host.waitForNetwork();
		Dialog dialog = dialogWith(R.id.dialog_relogin);
		assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.dialog_error_message)).getText().toString());
		// A Back key leaves the dialog showing, so the user has to choose one of its buttons.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());
		assertEquals("", AppSettings.getUserId());
		return dialog;
	}

	@Test
	public void reloginOpensTheLoginScreenAndLogsInAgain() {
		Dialog dialog = expired();
		dialog.findViewById(R.id.dialog_relogin).performClick();
		host.settle();
		assertFalse(dialog.isShowing());
		host.top(LoginActivity.class);
		login(host, "13800000001", "abc123");
		until(host, () -> host.top() instanceof MainActivity);
		assertEquals("u1", AppSettings.getUserId());
		// After the new login the offline flag is off again.
		assertFalse(AppSettings.getOffline());
	}

	@Test
	public void theOtherButtonGoesBackToTheMainScreen() {
		Dialog dialog = expired();
		Activity before = host.top();
		dialog.findViewById(R.id.dialog_resume).performClick();
		host.settle();
		assertFalse(dialog.isShowing());
		// Resume brings a new main screen instance rather than leaving the one that showed the
		// dialog.
		assertNotSame(before, host.top(MainActivity.class));
	}
}
