/*
 * Reads an image file, finds its EXIF rotation, turns the bitmap upright and encodes it as Base64
 * JPEG text. The extra method names are aliases that call these same steps.
 */
package com.dj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dj.utils.encryption.Base64Util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片工具类：读取、按 EXIF 旋转角度纠正、转 Base64
 */
public class BitmapUtils {

	/** 从文件读取图片 */
	public static Bitmap loadBitmap(String path) throws IOException {
		FileInputStream in = new FileInputStream(path);
		try {
			// decodeStream returns null for data it cannot decode, and the finally block closes
			// the stream in that case and on exceptions alike.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/** 读取图片 EXIF 中的旋转角度（0、90、180、270） */
	public static int getBitmapDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Any other EXIF value, including mirrored orientations and a missing tag, leaves
			// degree at 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			// An unreadable file is only logged, and 0 is returned.
			e.printStackTrace();
		}
		return degree;
	}

	public static int readDegree(String path) {
		return getBitmapDegree(path);
	}

	public static int readImageInfo(String path) {
		return getBitmapDegree(path);
	}

	/** 把图片旋转 degree 度 */
	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		// Null input or 0 degrees returns the same instance, with no copy made.
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// The result is a new bitmap; a 90 or 270 turn swaps the sides, so 400×300 becomes
		// 300×400, and filtering smooths the resampled pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap adjustBitmap(int degree, Bitmap bitmap) {
		return rotateBitmap(degree, bitmap);
	}

	public static Bitmap correctRotation(int degree, Bitmap bitmap) {
		return rotateBitmap(degree, bitmap);
	}

	/** 图片压缩成 JPEG 后转成 Base64 字符串 */
	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 keeps the most detail at the largest size; a null bitmap throws
		// NullPointerException here.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64Util.encode(out.toByteArray());
	}

	public static String bitmapToString(Bitmap bitmap) {
		return encodeBitmap(bitmap);
	}

	public static String encodeToString(Bitmap bitmap) {
		return encodeBitmap(bitmap);
	}

	public static String toBase64(Bitmap bitmap) {
		return encodeBitmap(bitmap);
	}
}
