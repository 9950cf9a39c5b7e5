/*
 * Opens the real-name screen from the profile for two users: one with a stored identity shown
 * masked, and one who submits an identity that the backend stores and shows under review on
 * return. The submit button is tapped after each missing or invalid field to check each refusal in
 * order: name, ID number, organisation, picture.
 */
package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.IdentityAuthenticationActivity;
import com.dj.activity.OrganizationAuthenticationActivity;
import com.dj.activity.RealNameActivity;
import com.dj.prefs.AppSettings;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real name and identity authentication, from the profile's real-name row. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthenticationTest extends AccountTest {

	/**
	 * Waiting for a non-empty authentication setting makes sure the profile's data has loaded
	 * before the row is tapped.
	 */
	private static AppHost realName() {
		AppHost host = openProfile();
		until(host, () -> !AppSettings.getAuthentication().isEmpty());
		host.tap(R.id.vRealName);
		host.top(RealNameActivity.class);
		return host;
	}

	@Test
	public void realNameShowsTheStoredIdentityAndOpensTheAuthentication() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = realName();
		assertEquals("张明", text(host, R.id.name_text));
		// The stored ID number is shown with its middle digits masked.
		assertEquals("330102********1234", text(host, R.id.id_card_text));
		assertEquals("13800000001", text(host, R.id.mobile_text));
		assertEquals("o1", text(host, R.id.organization_text));
		host.tap(R.id.iv_action_bar_actionTwo_icon);
		host.top(IdentityAuthenticationActivity.class);
	}

	@Test
	public void aSubmittedIdentityIsStoredAndShownWhenTheScreenLoadsAgain() throws Exception {
		pictureOnDevice();
		AppHost.loggedIn(backend, "13800000002");
		AppHost host = realName();
		host.tap(R.id.iv_action_bar_actionTwo_icon);
		host.top(IdentityAuthenticationActivity.class);
		host.tap(R.id.submitButton);
		assertToast("请输入姓名");
		host.type(R.id.nameInput, "李华");
		// This ID number is refused by the format check while the one below passes and leads to
		// the missing-organisation refusal.
		host.type(R.id.idNoInput, "330102198502021235");
		host.tap(R.id.submitButton);
		assertToast(host.top().getString(R.string.id_no_illegal_exceptionhint));
		host.type(R.id.idNoInput, "11010519491231002X");
		host.tap(R.id.submitButton);
		assertToast("请选择组织");

		host.tap(R.id.organizationLayout);
		// Typing filters the organisation list; until waits for the search result to shrink it to
		// the one match.
		host.type(R.id.searchInput, "城西");
		until(host, () -> host.top(OrganizationAuthenticationActivity.class)
				.<ListView>findViewById(R.id.organizationList).getCount() == 1);
		host.tapItem(R.id.organizationList, 0);
		assertEquals("城西街道党工委", text(host, R.id.organizationText));
		host.tap(R.id.submitButton);
		assertToast("上传图片不能为空");

		host.tap(R.id.idPicView);
		host.top(AlbumActivity.class);
		// The album pick returns to the authentication screen with the picture set, so the last
		// submit can pass.
		pickPicture(host);
		host.top(IdentityAuthenticationActivity.class);
		host.tap(R.id.submitButton);
		until(host, () -> host.top() instanceof RealNameActivity);
		// The backend's record holds the organisation name and an idPic key that must resolve to
		// an uploaded file.
		JsonObject info = backend.store.user("u2").getAsJsonObject("authInfo");
		assertEquals("城西街道党工委", info.get("organizes").getAsString());
		assertNotNull(backend.store.files.get(info.get("idPic").getAsString()));

		host.back();
		// Back on the profile the reloaded authentication becomes "2"; reply below lets the
		// authentication screen load the stored record.
		until(host, () -> "2".equals(AppSettings.getAuthentication()));
		host.tap(R.id.vRealName);
		host.tap(R.id.iv_action_bar_actionTwo_icon);
		reply(host);
		assertTrue(host.texts().contains("身份信息审核中"));
		assertEquals("李华", text(host, R.id.nameInput));
		assertEquals("11010519491231002X", text(host, R.id.idNoInput));
		assertEquals("城西街道党工委", text(host, R.id.organizationText));
	}

	/**
	 * Reads from whichever activity is on top, so it follows the screen the test is on.
	 */
	private static String text(AppHost host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}
}
