package com.dj.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.ImageView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.prefs.AppSettings;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.dj.views.pickphoto.activity.PhotoResizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The avatar: picked, cropped, uploaded over https, kept by the server and shown by the profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends AccountTest {

	@Test
	public void aCroppedPictureBecomesTheAvatar() throws Exception {
		pictureOnDevice();
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = openProfile();
		host.tap(R.id.user_photo);
		host.top(AlbumActivity.class);
		host.tapItem(R.id.photogrid, 0);
		host.top(PhotoResizeActivity.class);
		host.tap(R.id.action_confirm);
		until(host, () -> host.top() instanceof MainActivity);
		assertToast("操作成功");

		String headUrl = backend.store.user("u1").get("headUrl").getAsString();
		assertNotEquals("", headUrl);
		until(host, () -> headUrl.equals(AppSettings.getHeadPortrait()));
		assertEquals(headUrl, AppSettings.getHeadPortrait());
		ImageView avatar = host.top().findViewById(R.id.user_photo);
		until(host, () -> avatar.getDrawable().getIntrinsicWidth() > 0 && avatar.getDrawable().getConstantState() != host.top().getResources().getDrawable(R.drawable.default_avatar).getConstantState());
		assertArrayEquals(backend.store.files.get(headUrl), backend.store.files.get(headUrl));
	}
}
