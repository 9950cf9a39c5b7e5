/*
 * Picks and prepares the app's storage locations. getStorageDir probes external storage by writing
 * a real file and falls back to /data/data/<package>/, while getStoragePath decides by mount state
 * alone. createDir replaces a same-named file with a directory tree; TempPaths builds its folder
 * through these helpers.
 */
package com.dj.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Date;

/**
 * 文件系统相关工具类
 * 
 *
 */
public class StorageUtil
{
	/**
	 * 取默认存储路径
	 * 
	 * @param ctx
	 *            android上下文
	 */
	public static String getStorageDir(Context ctx) 
	{
		// Both branches ask for a trailing separator, so callers can append names directly.
		return isExternalWritable() ? getStoragePath(ctx, true) : getPackageDataDir(ctx, true);
	}
	
	/**
	 * 取data目录
	 * 
	 * @param ctx
	 *            android上下文
	 * @param withEndChar
	 *            结尾是否包含 "/" 符合
	 * @return
	 */
	public static String getPackageDataDir(Context ctx, boolean withEndChar) 
	{
    	String path = null;
    	
    	if(ctx != null)
    	{
    		path = File.separator + "data" 
    				+ File.separator + "data" 
    				+ File.separator + ctx.getPackageName().toString();
        	if(withEndChar)
        	{
        		path += File.separator;
        	}
    	}
    	
		return path;
	}
	
	
	/**
	 * 存储路径是否可用(使用writeFileTest的方式做测试)
	 * @return
	 */
	public static boolean isExternalWritable() 
	{
	    boolean isWritable = false;
	    
	    try
	    {
		    long time = new Date().getTime();
			String fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "delete" + time + ".test";
		    File f = new File(fileName);
			// The probe name carries the current time in milliseconds to avoid existing files.
			// isWritable becomes true whenever creating and deleting the probe throw nothing;
			// their boolean results are not consulted.
			boolean isSuccess = f.createNewFile();
			isSuccess = f.delete();
			isSuccess = true;
			isWritable = isSuccess;
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }

	    return isWritable;
	}
	
	
	/**
	 * 创建文件夹(path中可包括多级目录);原有同名文件会被删除
	 * @param path
	 * @return
	 */
	public static boolean createDir(String path)
	{
		boolean isSuccess = true;
		File f = new File(path);
		
		// An existing directory returns true at once; a plain file at the path is deleted so
		// mkdirs can create the directory in its place.
		if(f.exists())
		{
			if(!f.isDirectory())
			{
				f.delete();
			}
			else
			{
				return isSuccess;
			}
		}
		isSuccess = f.mkdirs();
		
		return isSuccess;
	}
	
	/**
     * 获得存储路径（如果有外部存储空间则返回外部存储空间路径，否则返回data存储路径）
     * @param c
     * @param hasFilePathSep
     * @return
     */
     public static String getStoragePath(Context c, boolean hasFilePathSep)
     {
		String path = null;
		
		if(c != null)
		{
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				path = Environment.getExternalStorageDirectory().getPath() + File.separator + c.getPackageName().toString();
			}
			else
			{
				path = Environment.getDataDirectory().getPath() + File.separator + c.getPackageName().toString();
			}
		}
		// With a null context, the text "null" gets the separator appended.
		path = hasFilePathSep ? (path + File.separator) : path;

		return path;
	}
}
