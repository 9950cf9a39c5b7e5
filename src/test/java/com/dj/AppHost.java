package com.dj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host under Robolectric: starts an activity, follows the activities it starts, drops
 * the ones that finish, and runs the main looper forward as time passes, letting the network
 * threads (Volley, OkHttp) reach the backend stand-in in real time.
 */
public class AppHost {

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

	/**
	 * A returning user: the session that a login with this phone stored (as LoginCallback stores
	 * it), so that the app starts logged in.
	 */
	public static void loggedIn(backend.Backend backend, String phone) {
		com.google.gson.JsonObject user = backend.store.find("users", "phone", phone);
		com.dj.prefs.AppSettings.init(RuntimeEnvironment.getApplication(), "dj_user_sharedPreferences");
		com.dj.prefs.AppSettings.setRegisterId("false");
		com.dj.prefs.AppSettings.setUserId(user.get("userId").getAsString());
		com.dj.prefs.AppSettings.setBranchId(user.get("branchId").getAsString());
		com.dj.prefs.AppSettings.setPermission(user.get("permission").getAsString());
		com.dj.prefs.AppSettings.setSessionId(backend.store.newSession(user));
	}

	public static AppHost launch(Class<? extends Activity> activityClass) {
		return launch(new Intent(RuntimeEnvironment.getApplication(), activityClass));
	}

	public static AppHost launch(Intent intent) {
		AppHost host = new AppHost();
		host.start(intent);
		host.settle();
		return host;
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent) {
		ComponentName component = intent.getComponent();
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
			if (!stack.isEmpty())
				stack.get(stack.size() - 1).pause().stop();
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
			stack.add(controller);
			controller.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity on top. */
	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T top(Class<T> expected) {
		Activity activity = top();
		if (!expected.isInstance(activity))
			throw new AssertionError("on top: " + activity.getClass().getName() + ", expected " + expected.getName());
		return (T) activity;
	}

	/** Follows started and finished activities until nothing changes. */
	public void settle() {
		Application app = RuntimeEnvironment.getApplication();
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				start(next);
				continue;
			}
			boolean dropped = false;
			while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
				stack.remove(stack.size() - 1).pause().stop().destroy();
				dropped = true;
				if (!stack.isEmpty())
					stack.get(stack.size() - 1).restart().resume();
			}
			if (!dropped)
				return;
		}
	}

	/** Lets time pass on the phone: the main looper runs forward, network replies come in. */
	public void advance(long millis) {
		for (long t = 0; t < millis; t += 100) {
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			settle();
			if (stack.isEmpty())
				return;
		}
	}

	/** Waits (in real time, up to 10 s) for the network, as a user would. */
	public void waitForNetwork() {
		advance(1500);
	}

	public boolean isEmpty() {
		return stack.isEmpty();
	}

	/** Taps a view of the top activity. */
	public void tap(int id) {
		View view = top().findViewById(id);
		if (view == null)
			throw new AssertionError("no view " + id + " in " + top().getClass().getSimpleName());
		view.performClick();
		settle();
	}

	public void type(int id, String text) {
		((TextView) top().findViewById(id)).setText(text);
		settle();
	}

	public void back() {
		top().onBackPressed();
		settle();
	}

	/** The texts the top activity shows. */
	public List<String> texts() {
		List<String> out = new ArrayList<String>();
		collect(top().getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0)
				out.add(text.toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				collect(group.getChildAt(i), out);
		}
	}

	/** Draws the top activity's window into a PNG. */
	public void screenshot(File file) throws Exception {
		View root = top().getWindow().getDecorView();
		int width = root.getWidth() > 0 ? root.getWidth() : 1080;
		int height = root.getHeight() > 0 ? root.getHeight() : 1920;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
