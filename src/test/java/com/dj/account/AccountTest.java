package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MainActivity;
import com.dj.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;

/** The account tests' common ground: the backend stand-in and the way a user gets somewhere. */
abstract class AccountTest {

	Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
		// The phone's state, which the login reads, is granted as a user would.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** The app from its start: splash skipped, the main screen on top. */
	static AppHost startMain() {
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		return host;
	}

	/** The profile tab of the main screen. */
	static AppHost openProfile() {
		AppHost host = startMain();
		host.tap(R.id.main_item_three);
		return host;
	}

	/** A logged-out user taps a row of the profile tab: the login screen opens. */
	static AppHost openLogin() {
		AppHost host = openProfile();
		host.tap(R.id.vRealName);
		host.top(LoginActivity.class);
		return host;
	}

	static void login(AppHost host, String phone, String password) {
		host.type(R.id.phoneEditText, phone);
		host.type(R.id.passwordEditText, password);
		host.tap(R.id.loginButton);
		reply(host);
	}

	/** Lets time pass until the top screen shows no loading dialog: the replies came in. */
	static void reply(AppHost host) {
		until(host, () -> dialogWith(R.id.loadingImageView) == null
				|| screenOf(dialogWith(R.id.loadingImageView)) != host.top());
	}

	private static Context screenOf(Dialog dialog) {
		Context context = dialog.getContext();
		while (!(context instanceof Activity) && context instanceof ContextWrapper)
			context = ((ContextWrapper) context).getBaseContext();
		return context;
	}

	/** Lets time pass until the condition holds (network replies come in), at most 10 s. */
	static void until(AppHost host, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("waited 10 s in vain");
			host.advance(100);
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void assertToast(String expected) {
		assertEquals(expected, toast());
	}

	/** The view of the dialog on show (the latest one that has such a view; loading dialogs come and go). */
	static View inDialog(int id) {
		Dialog dialog = dialogWith(id);
		if (dialog == null)
			throw new AssertionError("no dialog on show with view " + id);
		return dialog.getWindow().findViewById(id);
	}

	static Dialog dialogWith(int id) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && shown.get(i).getWindow().findViewById(id) != null)
				return shown.get(i);
		return null;
	}

	static void tapInDialog(AppHost host, int id) {
		inDialog(id).performClick();
		host.settle();
	}

	static String dialogMessage() {
		return ((TextView) inDialog(R.id.dialog_message)).getText().toString();
	}

	/** A picture in the device's media store (one folder, one JPEG), as the album lists it. */
	static void pictureOnDevice() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.jpg");
		file.getParentFile().mkdirs();
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		image.getGraphics().fillRect(20, 20, 80, 80);
		ImageIO.write(image, "jpg", file);
		Pictures.path = file.getPath();
		Robolectric.setupContentProvider(Pictures.class, "media");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
	}

	/** In the album, a tap on the device's picture (the cell after the camera's), then "confirm" on the crop. */
	static void pickPicture(AppHost host) {
		GridView grid = host.top().findViewById(R.id.photogrid);
		grid.getChildAt(1).findViewById(R.id.ipImageLayout).performClick();
		host.settle();
		// The crop screen as it is shown (drawn) before the user confirms.
		View screen = host.top().getWindow().getDecorView();
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		host.tap(R.id.action_confirm);
	}

	/** The media store of the device (a stand-in): the images' folder ids and paths. */
	public static class Pictures extends ContentProvider {
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "camera", path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Lets time pass until the app says that the SMS code was sent. */
	static void codeSent(AppHost host) {
		until(host, () -> host.top().getString(R.string.check_message).equals(toast()));
	}

	/** The code the SMS gateway stand-in sent to a phone. */
	String smsCode(String phone) {
		return backend.store.data.getAsJsonObject("smsSent").getAsJsonObject(phone).get("code").getAsString();
	}
}
