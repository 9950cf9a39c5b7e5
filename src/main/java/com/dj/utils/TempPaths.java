/*
 * Returns the "sTmp" subfolder of StorageUtil's storage directory with a trailing separator,
 * creating it first; the path is returned even if creation fails.
 */
package com.dj.utils;

import android.content.Context;

import com.dj.utils.file.StorageUtil;

import java.io.File;

/**
 * 临时目录分发
 * 
 *
 */
public class TempPaths
{
	/**
	 * 取默认存储路径下的临时目录(不存在时创建)
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getTempDir(Context ctx)
	{
		String path = StorageUtil.getStorageDir(ctx) + "sTmp" + File.separator;
		StorageUtil.createDir(path);

		return path;
	}
}
