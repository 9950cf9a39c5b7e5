/*
 * Checks whether external storage is mounted and gives its root path.
 */
package com.dj.utils;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储工具类
 */
public class StorageUtils {

	/** 外部存储是否已挂载 */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 外部存储根目录，以 "/" 结尾 */
	public static String getExternalStoragePath() {
		// The trailing separator lets callers append a file name directly.
		return Environment.getExternalStorageDirectory().getPath() + File.separator;
	}
}
