/*
 * Null-tolerant string helpers: a digit check, a lenient digit extractor and a trim.
 */
package com.dj.utils;

public class StringUtil {

	/**
	 * 功能:判断一个字符串是不是由数字组成,并且是不是数字
	 * 1. 遇到减号时,判断他是不是在最前面,如果不在,返回false;如果在最前面,继续判断
	 */
	public static boolean isNumeric(String st)
	{
		boolean ret = false;
		if(st == null)
		{
			return ret;
		}
		if(st.length() > 0)
		{
			char[] chs = st.toCharArray();
			ret = true;
			for(int i = 0; i < st.length(); i++)
			{
				if(!(chs[i] >= '0' && chs[i] <= '9'))
				{
					// A leading '-' is skipped rather than rejected, so "-12" and also a lone "-"
					// return true. Empty and null input return false.
					if(i == 0 && chs[i] == '-');
					else
					{
						ret = false;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * 功能:把一个由数字组成的字符串转换成整形
	 * 1. 遇到减号时,判断他是不是在最前面,如果不在,当成普通字符忽略;如果在最前面,打标签
	 * 2. 遇到其他字符,如汉字等,判断他是不是数字,如果是数字,加到结果里;如果不是数字,省略.
	 */
	public static int parseInt(String v)
	{
		int ret = 0;
		if(v != null && v.length() > 0)
		{
			boolean isFs = false;
			char[] chs = v.toCharArray();
			if(chs.length > 1 && chs[0] == '-')
			{
				isFs = true;
			}
			// Every non-digit is skipped, so "1a2" gives 12 and "-3" gives -3. A lone "-" gives 0,
			// and values beyond the int range wrap.
			for(int i = 0; i < v.length(); i++)
			{
				if(chs[i] >= '0' && chs[i] <= '9')
				{
					ret *= 10;
					ret += (chs[i] - '0');
				}
			}
			if(isFs)
			{
				ret = -ret;
			}
		}
		return ret;
	}
	
	/**
	 * trim函数,能避免空指针
	 */
	public static String trim(String s)
	{
		if(s != null)
		{
			s = s.trim();
		}
    	return s;
	}
}
