package com.dj.reading;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The device's pictures (a stand-in for its media store): JPEG files, each in a folder of its own,
 * listed newest first by folder id and path; the app may read them (storage permission granted).
 */
public class DevicePictures extends ContentProvider {

	static final List<String[]> rows = new ArrayList<String[]>();

	/** Puts this many pictures on the device. */
	static void put(int count) throws Exception {
		rows.clear();
		for (int i = 0; i < count; i++)
			rows.add(new String[] { "bucket" + i,
					write(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM" + i + "/p" + i + ".jpg"),
							new Color(40 * i, 120, 200)) });
		Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
	}

	/** A JPEG picture of one colour in the file. */
	static String write(File file, Color color) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(picture(color), "jpg", file);
		return file.getPath();
	}

	/** What a camera app does with EXTRA_OUTPUT: saves its shot (a JPEG of one colour) as that picture. */
	static void shoot(Uri output, Color color) throws Exception {
		write(new File(rows.get(rows.size() - (int) ContentUris.parseId(output))[1]), color);
	}

	private static BufferedImage picture(Color color) {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics graphics = image.getGraphics();
		graphics.setColor(color);
		graphics.fillRect(0, 0, 160, 120);
		return image;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA });
		for (String[] row : rows)
			cursor.addRow(row);
		return cursor;
	}

	/** A file the app hands to the camera is registered as a new picture (MediaStore.scanFile). */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method))
			return null;
		rows.add(0, new String[] { "camera", arg });
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size()));
		return out;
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
