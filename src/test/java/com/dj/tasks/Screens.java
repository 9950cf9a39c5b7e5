package com.dj.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.StartActivity;
import com.dj.views.pickerview.TimePickerView;
import com.dj.views.pickerview.WheelView;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import backend.Backend;

/** What a user does on the task screens, said once for the tests of this package. */
final class Screens {

	private Screens() {
	}

	/** A returning user's home page. */
	static AppHost home(Backend backend, String phone) {
		AppHost.loggedIn(backend, phone);
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		// Main's start-up requests (schedule info, then the profile that stores the user's name)
		host.waitForNetwork();
		return host;
	}

	/** Rows a list shows (header and footer left out). */
	static int rows(AppHost host, int listId) {
		ListView list = host.top().findViewById(listId);
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static String text(AppHost host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	/** A text view of a list's row. */
	static TextView rowView(AppHost host, int listId, int index, int id) {
		ListView list = host.top().findViewById(listId);
		return (TextView) list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list).findViewById(id);
	}

	/** Taps a view of the popup window shown last. */
	static void tapInPopup(AppHost host, int id) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(id).performClick();
		host.settle();
	}

	/** The picker layer shown last over the top activity. */
	private static ViewGroup picker(AppHost host) {
		ViewGroup content = host.top().findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	/** Turns the wheel of the option picker shown to this option and confirms. */
	static void pickOption(AppHost host, int index) {
		ViewGroup layer = picker(host);
		find(layer, WheelView.class).setCurrentItem(index);
		for (TextView button : all(layer))
			if ("确定".contentEquals(button.getText()))
				button.performClick();
		host.settle();
	}

	/** Sets the time picker the activity keeps in this field, shown last, to this time and confirms. */
	static void pickTime(AppHost host, String field, String time) throws Exception {
		java.lang.reflect.Field f = host.top().getClass().getDeclaredField(field);
		f.setAccessible(true);
		((TimePickerView) f.get(host.top())).setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
		picker(host).findViewById(R.id.btnSubmit).performClick();
		host.settle();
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

	private static java.util.List<TextView> all(View view) {
		java.util.List<TextView> out = new java.util.ArrayList<TextView>();
		if (view instanceof TextView)
			out.add((TextView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.addAll(all(((ViewGroup) view).getChildAt(i)));
		return out;
	}
}
