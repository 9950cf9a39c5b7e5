/*
 * Gates debug logging behind static switches and tags each message with the calling class, method
 * and line, read from the thread's stack and prefixed by tagPrefix. Output goes to Logger.listener
 * when one is set, else to logcat. Every switch starts false, so debug logs nothing until
 * setAllEnabled(true) runs.
 */
package com.dj.utils;

import android.text.TextUtils;
import android.util.Log;

public class Logger
{
	
	// 动态定制化的日志Tag前缀
	public static String tagPrefix = "hzsmk";
	// 是否启用日志文件
	private static boolean fileEnabled = false;
	
	public static LogListener listener;

	// 全局日志开关
	private static boolean verboseEnabled = false;
	private static boolean debugEnabled = false;
	private static boolean infoEnabled = false;
	private static boolean warnEnabled = false;
	private static boolean errorEnabled = false;
	private static boolean traceEnabled = false;
	private static boolean consoleEnabled = false;

	// 设置所有模块的日志开关
	public static void setAllEnabled(boolean enabled)
	{
		// consoleEnabled is not changed here.
		verboseEnabled = enabled;
		debugEnabled = enabled;
		infoEnabled = enabled;
		warnEnabled = enabled;
		errorEnabled = enabled;
		traceEnabled = enabled;
		fileEnabled = enabled;
	}

	private static final ThreadLocal<LogBuffer> bufferHolder = new LogBufferHolder();

	// --------------------------------------------------------------------

	// 取调用日志方法的外部栈帧
	private static StackTraceElement getCaller()
	{
		Thread.currentThread().getStackTrace();
		// The fixed index 4 assumes the stack passes through getStackTrace, getCaller and debug
		// before reaching the real caller. Calling getCaller from any other depth reports the
		// wrong frame.
		return Thread.currentThread().getStackTrace()[4];
	}

	private static String formatLocation(StackTraceElement stack)
	{
		String callerClazzName = stack.getClassName();
		String callerMethodName = stack.getMethodName();
		int lineNumber = stack.getLineNumber();
		int begIndex = callerClazzName.lastIndexOf(".");
		String className = callerClazzName.substring(begIndex + 1);
		// For example "hzsmk:MainActivity.onCreate(Line:42)"; an empty tagPrefix drops the
		// "prefix:" part.
		String callerInfo = String.format("%s.%s(Line:%d)", className, callerMethodName, lineNumber);
		if (!TextUtils.isEmpty(tagPrefix))
		{
			callerInfo = tagPrefix + ":" + callerInfo;
		}
		return callerInfo;
	}

	public static void debug(String logdata)
	{
		if (!debugEnabled)
		{
			return;
		}
		if (logdata == null || "".equals(logdata))
		{
			logdata = ";";
		}
		String location = formatLocation(getCaller());
		if (listener != null)
		{
			listener.log(location, logdata);
		}
		else
		{
			Log.d(location, logdata);
		}
	}
}
