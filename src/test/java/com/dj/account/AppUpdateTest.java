package com.dj.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dj.AppHost;
import com.dj.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A newer version on the server: the dialog, the download from the server, the install intent. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends AccountTest {

	/**
	 * Must run before startMain, since the dialog is checked right after launch. The tests show
	 * that updateApp "1" gives the forced-update text and "0" the reminder text. Write access to
	 * external storage is granted so the app may store the download.
	 */
	private void serverHas(String version, String updateApp, String status) {
		JsonObject appVersion = backend.store.data.getAsJsonObject("appVersion");
		appVersion.addProperty("version", version);
		appVersion.addProperty("updateApp", updateApp);
		appVersion.addProperty("status", status);
		appVersion.addProperty("updateNote", "修复了已知问题");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
	}

	private void assertInstalls(AppHost host) throws Exception {
		List<Intent> outside = new ArrayList<Intent>();
		// host.outside() empties its list on each call, so intents are gathered here. The wait
		// ends on the poll that adds one, or on any later poll once the list holds one.
		until(host, () -> outside.addAll(host.outside()) || !outside.isEmpty());
		Intent install = outside.get(0);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		byte[] served = backend.store.files.get("apk/dj.apk");
		// Byte-for-byte equality with the backend's apk/dj.apk shows that the downloaded file came
		// from the server.
		assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void aForcedUpdateAtTheStartDownloadsAndInstalls() throws Exception {
		serverHas("2.0", "1", "1");
		AppHost host = startMain();
		// The dialog only appears once the version reply comes in, so the test waits for its OK
		// button.
		until(host, () -> dialogWith(R.id.message_text_ok) != null);
		assertEquals(host.top().getString(R.string.msg_version_forced_update) + "修复了已知问题", dialogMessage());
		tapInDialog(host, R.id.message_text_ok);
		assertInstalls(host);
	}

	@Test
	public void anOptionalUpdateMayWaitForTheProfileUpdateRow() throws Exception {
		serverHas("1.1", "0", "1");
		AppHost host = startMain();
		until(host, () -> dialogWith(R.id.message_text_ok) != null);
		assertEquals(host.top().getString(R.string.update_remind) + "修复了已知问题", dialogMessage());
		tapInDialog(host, R.id.message_text_cancel);
		// Cancel must send nothing outside the app, so no install intent goes out before the
		// profile row is tapped.
		assertTrue(host.outside().isEmpty());
		host.tap(R.id.main_item_three);
		host.tap(R.id.vCheckUpdate);
		// The dialog shown from the profile row names the server's version, 1.1.
		assertEquals("检测到有新版1.1，是否更新？", dialogMessage());
		tapInDialog(host, R.id.message_text_ok);
		assertInstalls(host);
	}
}
