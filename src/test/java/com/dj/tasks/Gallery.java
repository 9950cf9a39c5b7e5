package com.dj.tasks;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.views.pickphoto.activity.AlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The phone's gallery as MediaStore lists it to the album screen: one picture in one folder. */
public class Gallery extends ContentProvider {

	private static String path;

	/** Puts a picture on the phone and its gallery in place. */
	static void install() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM_0001.jpg");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		path = file.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");
	}

	/** In the album screen shown, ticks the picture and confirms (the album hands it back). */
	static void pick(AppHost host) {
		GridView grid = host.top(AlbumActivity.class).findViewById(R.id.photogrid);
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.ipImageLayout).performClick();
		host.tap(R.id.btnSearch);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA });
		cursor.addRow(new Object[] { "camera", path });
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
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
