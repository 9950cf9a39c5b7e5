/*
 * Deletes a regular file. Returns true when there is nothing to delete (missing path or a
 * directory) and false only when deletion fails.
 */
package com.dj.utils.file;

import java.io.File;

public class FileUtil
{
	/**
	 * 删除一个文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean deleteFile(String path)
	{
		boolean ret = true;
		File f = new File(path);
		if(f.isFile() && f.exists())
		{
			ret = f.delete();
		}
		
		return ret;
	}
}
