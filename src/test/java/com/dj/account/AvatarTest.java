package com.dj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.TransitionDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.prefs.AppSettings;
import com.dj.views.pickphoto.activity.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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
		pickPicture(host);
		until(host, () -> host.top() instanceof MainActivity);
		assertToast("操作成功");

		String headUrl = backend.store.user("u1").get("headUrl").getAsString();
		assertNotEquals("", headUrl);
		until(host, () -> headUrl.equals(AppSettings.getHeadPortrait()));
		ImageView avatar = host.top().findViewById(R.id.user_photo);
		// Glide fades from the placeholder to the picture it fetched from the server's path.
		until(host, () -> avatar.getDrawable() instanceof TransitionDrawable);
		assertTrue(((TransitionDrawable) avatar.getDrawable()).getDrawable(1).getIntrinsicWidth() > 0);
	}

	@Test
	public void aPictureThatCannotBeReadIsNotCropped() throws Exception {
		pictureOnDevice();
		// the media store still lists the picture, but its file is gone
		new File(Pictures.path).delete();
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = openProfile();
		host.tap(R.id.user_photo);
		GridView grid = host.top(AlbumActivity.class).findViewById(R.id.photogrid);
		grid.getChildAt(1).findViewById(R.id.ipImageLayout).performClick();
		host.settle();
		host.top(AlbumActivity.class);
		assertEquals("", backend.store.user("u1").get("headUrl").getAsString());
	}
}
