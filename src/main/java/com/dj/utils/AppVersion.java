/*
 * Compares dotted version strings segment by segment and reads the installed app's version name.
 * The name lookup falls back to "0.00" and logs through LogHelper when it throws.
 */
package com.dj.utils;

import android.content.Context;

import com.dj.utils.image.log.LogHelper;

public class AppVersion
{
    /**
     * 比较版本号组合，如1.2.1与1.2.2比较，逐段比较，遇到不相等的段即停止
     * @param firstVersion 版本号1
     * @param secVersion 版本号2
     * @return firstVersion > secVersion 返回正数 ;
     *         firstVersion = secVersion 返回 0 ;
     *         firstVersion < secVersion 返回负数
     */
	public static int compareVersion(String firstVersion, String secVersion)
	{
		int result = 0;
		// A null version sorts below any non-null one, and two nulls compare equal (0).
		if(firstVersion != null && secVersion != null)
		{
			String[] firstVersionArray = firstVersion.split("\\.");
			String[] secVersionArray = secVersion.split("\\.");
			// Missing segments count as 0 and StringUtil.parseInt drops non-digits, so "1.2" vs
			// "1.2.1" gives 0, then 0, then 0-1 = -1. The loop stops at the first nonzero
			// difference.
			for(int i = 0; result == 0 && (i < firstVersionArray.length || i < secVersionArray.length); i++)
			{
				result = (i < firstVersionArray.length ? StringUtil.parseInt(firstVersionArray[i]) : 0) - (i < secVersionArray.length ? StringUtil.parseInt(secVersionArray[i]) : 0);
			}
		}
		else if(firstVersion != null && secVersion == null)
		{
			result = 1;
		}
		else if(firstVersion == null && secVersion != null)
		{
			result = -1;
		}
		return result;
	}

	/**
	 * 获取应用版本名称.
	 * @return
	 */
	public static String getVersionName(Context context)
	{
		String versionName = "0.00";
		try
		{
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName().toString(), 0).versionName;
		}
		catch (Exception e)
		{
			LogHelper.logWithCaller(StringUtil.trim(e.toString()));
		}
		
		return versionName;
	}
}
