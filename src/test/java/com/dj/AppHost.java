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
	/** The request code each activity of the stack was started with (-1: not for a result). */
	private final List<Integer> requestCodes = new ArrayList<Integer>();
	/** Intents the app sent outside itself (camera, dialer, ...), oldest first. */
	private final List<Intent> outside = new ArrayList<Intent>();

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
		endProcess();
		AppHost host = new AppHost();
		host.start(intent);
		host.settle();
		return host;
	}

	/**
	 * The app's process ends (at a new launch and at a test's end): its static request queue
	 * (VolleyHelper) is not carried over. Robolectric drops the main looper's queue after each test,
	 * so a reply that was still to be delivered never finishes its request, and Volley would hold
	 * every later request to the same URL behind it. Its requests still on the way are cancelled,
	 * so that their replies reach no later test's screens and settings.
	 */
	public static void endProcess() {
		try {
			java.lang.reflect.Field queue = com.dj.utils.VolleyHelper.class.getDeclaredField("requestQueue");
			queue.setAccessible(true);
			com.android.volley.RequestQueue old = (com.android.volley.RequestQueue) queue.get(null);
			if (old != null) {
				old.cancelAll(request -> true);
				old.stop();
			}
			queue.set(null, null);
			com.dj.utils.VolleyHelper.instance = null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent) {
		ComponentName component = intent.getComponent();
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
			int requestCode = requestCode(intent);
			if (!stack.isEmpty())
				stack.get(stack.size() - 1).pause().stop();
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
			stack.add(controller);
			requestCodes.add(requestCode);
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
			if (next != null && next.getComponent() == null) {
				requestCode(next);
				outside.add(next);
				continue;
			}
			if (next != null) {
				start(next);
				continue;
			}
			boolean dropped = false;
			while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
				Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
				int requestCode = requestCodes.remove(requestCodes.size() - 1);
				dropped = true;
				if (!stack.isEmpty()) {
					// As the system does: a result goes back to the activity that asked for one.
					if (requestCode >= 0)
						shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
								shadowOf(done).getResultIntent());
					stack.get(stack.size() - 1).restart().resume();
				}
			}
			if (!dropped)
				return;
		}
	}

	/** The user leaves the app (home) and comes back to the activity on top. */
	public void leaveAndReturn() {
		stack.get(stack.size() - 1).pause().stop().restart().resume();
		settle();
	}

	/** The request code the top activity started this intent with, or -1. */
	private int requestCode(Intent intent) {
		if (stack.isEmpty())
			return -1;
		org.robolectric.shadows.ShadowActivity.IntentForResult started;
		while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null)
			if (started.intent == intent || started.intent.filterEquals(intent))
				return started.requestCode;
		return -1;
	}

	/** The intents the app sent to other apps (camera, dialer, ...) since the last call, oldest first. */
	public List<Intent> outside() {
		List<Intent> out = new ArrayList<Intent>(outside);
		outside.clear();
		return out;
	}

	/** The other app's answer to an intent of outside(): its result goes to the top activity. */
	public void answer(Intent request, int resultCode, Intent data) {
		shadowOf(top()).receiveResult(request, resultCode, data);
		settle();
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
		// A busy machine may need longer: go on while Volley still has requests in flight.
		for (int i = 0; i < 300 && pendingRequests() > 0 && !stack.isEmpty(); i++)
			advance(100);
	}

	private static int pendingRequests() {
		if (com.dj.utils.VolleyHelper.instance == null)
			return 0;
		try {
			java.lang.reflect.Field field = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
			field.setAccessible(true);
			java.util.Set<?> current = (java.util.Set<?>) field.get(com.dj.utils.VolleyHelper.instance.getRequestQueue());
			synchronized (current) {
				return current.size();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Lets time pass until the screen shows what the condition looks for (a reply came in), for at
	 * most 10 s of real time; a busy machine may need longer than waitForNetwork gives.
	 */
	public void until(java.util.concurrent.Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call() && System.currentTimeMillis() < end && !stack.isEmpty())
				advance(100);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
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

	/** Taps the item at this position of a list or grid of the top activity (as a finger on its row). */
	public void tapItem(int listId, int position) {
		android.widget.AdapterView<?> list = top().findViewById(listId);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		settle();
	}

	/** Taps the view of the top activity that shows exactly this text. */
	public void tapText(String text) {
		List<View> found = new ArrayList<View>();
		withText(top().getWindow().getDecorView(), text, found);
		if (found.isEmpty())
			throw new AssertionError("no text " + text + " in " + texts());
		found.get(found.size() - 1).performClick();
		settle();
	}

	private static void withText(View view, String text, List<View> out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			out.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				withText(((ViewGroup) view).getChildAt(i), text, out);
	}

	/** Taps the row showing this text in the list of the popup window shown last. */
	public void pick(String text) {
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup == null || !popup.isShowing())
			throw new AssertionError("no popup showing");
		android.widget.ListView list = find(popup.getContentView(), android.widget.ListView.class);
		List<String> seen = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			List<String> texts = new ArrayList<String>();
			collect(row, texts);
			if (texts.contains(text)) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				settle();
				return;
			}
			seen.addAll(texts);
		}
		throw new AssertionError("no row " + text + " in popup " + seen);
	}

	/** Scrolls a list (or grid) of the top activity to its end and lets it come to rest. */
	public void scrollToEnd(int id) {
		android.widget.AbsListView list = top().findViewById(id);
		// the last row that can be selected (a footer added as not selectable cannot)
		list.setSelection(list.getCount() - 1
				- (list instanceof android.widget.ListView ? ((android.widget.ListView) list).getFooterViewsCount() : 0));
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		try {
			java.lang.reflect.Field field = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
			field.setAccessible(true);
			((android.widget.AbsListView.OnScrollListener) field.get(list)).onScrollStateChanged(list,
					android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		settle();
	}

	/** Taps the row view itself (rows that carry their own click listener), index counted after the headers. */
	public void tapRow(int listId, int index) {
		android.widget.ListView list = top().findViewById(listId);
		list.setSelection(index + list.getHeaderViewsCount());
		settle();
		list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).performClick();
		settle();
	}

	/** The user pulls a list of the top activity down from its top. */
	public void pullDown(int listId) {
		android.widget.ListView list = top().findViewById(listId);
		list.setSelection(0);
		advance(100);
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
		// a finger moving down in steps (the first step may go to a row, which the list then takes over)
		for (int step = 1; step <= 6; step++)
			list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * step, android.view.MotionEvent.ACTION_MOVE, 100, 50 + 150 * step, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 100, 950, 0));
		settle();
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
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
