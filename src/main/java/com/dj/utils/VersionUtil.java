/*
 * Reads the installed app's version name and logs it under the tag "ComUtil". Any lookup failure
 * prints the stack trace and returns "can_not_find_version_name".
 */
package com.dj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public class VersionUtil
{
	private static String tag = "ComUtil";
	
	/**
	 * 取App版本名
	 * 
	 * @param ca
	 * @return
	 */
	public static String getAppVersionName(Context ca) 
	{
		String ret;
		
		try 
		{
			PackageInfo pkg = ca.getPackageManager().getPackageInfo(ca.getPackageName(), 0);
			ret = pkg.versionName;
			Log.i(tag, "<getAppVersionName> -- versionName = " + ret);
	      
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			ret = "can_not_find_version_name";
		}
	      
	    return ret;
	}
}
