package com.dj.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyShareActivity;
import com.dj.activity.PhotoViewActivity;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.dj.views.pickphoto.zoom.PhotoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.util.List;

import backend.Backend;

/**
 * Photo picking: the album lists the device's pictures by folder after the camera's cell, allows
 * six with the photos already chosen counted; a camera shot comes back too; a chosen photo opens
 * in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickingTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static int chosen(MyShareActivity share) {
		return ((AdapterView<?>) share.findViewById(R.id.photo_list)).getAdapter().getCount() - 1;
	}

	/** The picture a cell of the share's photo strip shows. */
	private static Bitmap shown(MyShareActivity share, int cell) {
		AdapterView<?> photos = share.findViewById(R.id.photo_list);
		View view = photos.getAdapter().getView(cell, null, photos);
		return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.image)).getDrawable()).getBitmap();
	}

	@Test
	public void theAlbumAllowsSixWithTheChosenOnesCountedAndTheCameraShotComesBack() throws Exception {
		DevicePictures.put(7);
		AppHost host = MyReadTest.twoLearnOneDo(backend);
		host.tap(R.id.tv_learning_experience);
		MyShareActivity share = host.top(MyShareActivity.class);

		MyShareTest.addPhotos(host);
		final GridView grid = host.top(AlbumActivity.class).findViewById(R.id.photogrid);
		assertEquals(8, grid.getCount());
		// the cells show the pictures themselves (Glide loads each file)
		host.until(() -> ((ImageView) grid.getChildAt(1).findViewById(R.id.ipImage)).getDrawable() instanceof GlideBitmapDrawable);
		assertTrue(((ImageView) grid.getChildAt(1).findViewById(R.id.ipImage)).getDrawable() instanceof GlideBitmapDrawable);
		MyShareTest.check(host, 1, 2, 3, 4);
		host.tap(R.id.btnSearch);
		assertEquals(4, chosen(share));

		// the camera's cell: asks for the camera, then the shot comes back rotated into the share
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyShareTest.addPhotos(host);
		AlbumActivity album = host.top(AlbumActivity.class);
		((GridView) album.findViewById(R.id.photogrid)).getChildAt(0).findViewById(R.id.ipCameraLayout).performClick();
		assertEquals(Manifest.permission.CAMERA, shadowOf(album).getLastRequestedPermission().requestedPermissions[0]);
		host.settle();
		host.outside(); // the system's permission dialog
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		album.onRequestPermissionsResult(1, new String[] { Manifest.permission.CAMERA },
				new int[] { PackageManager.PERMISSION_GRANTED });
		host.settle();
		List<Intent> camera = host.outside();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.get(0).getAction());
		Uri shot = camera.get(0).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		DevicePictures.shoot(shot, Color.ORANGE);
		host.answer(camera.get(0), Activity.RESULT_OK, null);
		host.top(MyShareActivity.class);
		assertEquals(5, chosen(share));
		assertEquals(160, shown(share, 4).getWidth());

		// five chosen: the album takes one more only
		MyShareTest.addPhotos(host);
		MyShareTest.check(host, 5);
		MyShareTest.check(host, 6);
		assertEquals("最多可选择6张图片", ShadowToast.getTextOfLatestToast());
		host.tap(R.id.btnSearch);
		assertEquals(6, chosen(share));
		MyShareTest.addPhotos(host);
		assertEquals("最多可以上传6张图片", ShadowToast.getTextOfLatestToast());
		host.top(MyShareActivity.class);

		// a chosen photo opens in the viewer; a tap closes it
		AdapterView<?> photos = share.findViewById(R.id.photo_list);
		Bitmap first = shown(share, 0);
		photos.getChildAt(0).findViewById(R.id.image).performClick();
		host.settle();
		PhotoView photo = host.top(PhotoViewActivity.class).findViewById(R.id.photoView);
		assertSame(first, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		PhotoViewTest.tapPhoto(host, photo);
		host.top(MyShareActivity.class);
	}
}
