/*
 * Sends the broadcasts of the JPush SDK into the app, an opened notification or a new registration
 * id, and checks where they lead. opened builds the opened-notification intent, whose extra is a
 * JSON object with taskId, taskType, taskState, first and createId. Without a login it leads to
 * LoginActivity; with one it leads to the task screen for the payload. processEnds nulls
 * AppSettings' static context and preferences, so the receiver must reload the stored settings the
 * way a new process would.
 */
package com.dj.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Push (jpush.JPushReceiver): an opened notification naming a task opens login or the task. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The push SDK's broadcast when the user opens a notification. */
	private static void opened(AppHost host, String extra) {
		Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		intent.addCategory("com.dj");
		intent.putExtra("cn.jpush.android.EXTRA", extra);
		intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// settle lets the activity the receiver starts come up before the caller checks the top
		// screen.
		host.settle();
	}

	@Test
	public void anOpenedNotificationOpensLoginOrTheTaskByItsType() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		// Nobody is logged in yet, so this payload leads to login instead of the task.
		opened(host, "{\"taskId\":\"t6\",\"taskType\":\"1\",\"taskState\":\"3\",\"first\":\"Y\",\"createId\":\"u2\"}");
		host.top(LoginActivity.class);

		AppHost.loggedIn(backend, "13800000001");
		opened(host, "{\"taskId\":\"t6\",\"taskType\":\"1\",\"taskState\":\"3\",\"first\":\"Y\",\"createId\":\"u2\"}");
		TaskDetailActivity detail = host.top(TaskDetailActivity.class);
		assertEquals("t6", detail.getIntent().getStringExtra("extra_task_id"));
		assertEquals("1", detail.getIntent().getStringExtra("extra_task_type"));
		assertEquals("Y", detail.getIntent().getStringExtra("extra_task_first"));

		// t5a, made by the logged-in u1, opens the theme detail with type 1. t7a (taskType 4,
		// state 0, first N) opens it with type 2. t5b, made by u2, also opens it with type 2 and
		// adds the user extra.
		opened(host, "{\"taskId\":\"t5a\",\"taskType\":\"2\",\"taskState\":\"3\",\"first\":\"Y\",\"createId\":\"u1\"}");
		assertEquals("1", host.top(ThemeTwoTaskDetailActivity.class).getIntent().getStringExtra("extra_task_type"));
		opened(host, "{\"taskId\":\"t7a\",\"taskType\":\"4\",\"taskState\":\"0\",\"first\":\"N\",\"createId\":\"u1\"}");
		assertEquals("2", host.top(ThemeTwoTaskDetailActivity.class).getIntent().getStringExtra("extra_task_type"));
		opened(host, "{\"taskId\":\"t5b\",\"taskType\":\"2\",\"taskState\":\"3\",\"first\":\"Y\",\"createId\":\"u2\"}");
		Intent theme = host.top(ThemeTwoTaskDetailActivity.class).getIntent();
		assertEquals("2", theme.getStringExtra("extra_task_type"));
		assertEquals("user", theme.getStringExtra("user"));
	}

	/** The app's process ends: the stored settings stay on the phone, nothing in memory reads them yet. */
	private static void processEnds() throws Exception {
		for (String name : new String[] { "context", "preferences" }) {
			java.lang.reflect.Field field = com.dj.prefs.AppSettings.class.getDeclaredField(name);
			field.setAccessible(true);
			// field.set(null, null) works because both fields are static; the values stored on the
			// phone stay for AppSettings to read again.
			field.set(null, null);
		}
	}

	@Test
	public void withTheAppNotRunningANotificationOpensTheTaskAndARegistrationIsKept() throws Exception {
		AppHost.loggedIn(backend, "13800000001");
		processEnds();
		// A bare AppHost with no activity launched, so the notification alone has to start the
		// task screen.
		AppHost host = new AppHost();
		opened(host, "{\"taskId\":\"t5a\",\"taskType\":\"2\",\"taskState\":\"3\",\"first\":\"Y\",\"createId\":\"u1\"}");
		Intent theme = host.top(ThemeTwoTaskDetailActivity.class).getIntent();
		assertEquals("t5a", theme.getStringExtra("extra_task_id"));
		assertEquals("1", theme.getStringExtra("extra_task_type"));

		// Cleared again, so the registration receiver also starts from empty AppSettings and must
		// still store the id where getRegistrationId finds it.
		processEnds();
		Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
		intent.addCategory("com.dj");
		intent.putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b3c");
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		host.settle();
		assertEquals("1a0018970a8b3c", com.dj.prefs.AppSettings.getRegistrationId());
	}

	@Test
	public void theRegistrationIdReachesTheServerWhenTheMainScreenResumes() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		// Lets the main screen's start-up requests finish before the registration arrives.
		host.waitForNetwork();
		Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
		intent.addCategory("com.dj");
		intent.putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b3c");
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		host.settle();
		// Opening notices and coming back resumes the main screen, which is what sends the stored
		// id; until waits for the registered flag to read "true".
		host.tap(R.id.iv_action_bar_actionFour_icon);
		host.back();
		host.until(() -> "true".equals(com.dj.prefs.AppSettings.getRegisterJG()));
		// The id ends up on the logged-in user u1 in the backend's store.
		assertEquals("1a0018970a8b3c", backend.store.user("u1").get("registerId").getAsString());
		assertEquals("true", com.dj.prefs.AppSettings.getRegisterJG());
	}
}
