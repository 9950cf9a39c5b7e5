/*
 * Logs a message tagged with the simple class name and method of whoever called into LogHelper,
 * found by walking a fresh Throwable's stack trace, and hands it to a LogWriter. Frames inside
 * LogHelper are skipped. Output can be narrowed by the allowed and excluded class lists.
 */
package com.dj.utils.image.log;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 打印LOG , 用作调试目的.
 */
public class LogHelper
{
	private static LogWriter logger = new LogWriter();//日志输出
	private static ArrayList<String> includedClasses = new ArrayList<>();//包括的类
	private static ArrayList<String> excludedClasses = new ArrayList<String>();  //排除的类

	private static boolean enabled = true;
	private static String className =LogHelper.class.getName();//类

	private static ArrayList<String> parserMethods = null;//过滤的方法
	private static boolean logAllClasses = true;//是否记录所有类
	/**
	 * This block must stay after the null assignment above; placed earlier, that assignment would
	 * reset the list it fills.
	 */
	static
	{
		parserMethods= new ArrayList<String>();//过滤的方法列表
		//得到LogHelper 类中的方法列表
		Method [] methods= LogHelper.class.getDeclaredMethods();//声明的方法
		//将LogHelper 类中的方法 推出到 parserMethod列表中
		for (Method m:methods){
			parserMethods.add(m.getName());
		}

	}
	private static ArrayList<String> allowedClasses = new ArrayList<>();   //许可的类
	
	
	public static String getSimpleClassName(String className)
	{
		if (className != null)
		{
			//返回索引
			int index = className.lastIndexOf('.');
			if (index >= 0)
			{
				index = index + 1;
				className = className.substring(index, className.length());
			}
		}
		return className;
	}
	
	public static void logWithCaller(String logdata)
	{
		if (!logAllClasses
				&& allowedClasses.size() <= 0)
		{
			return;
		}
		//得到堆栈空间
		StackTraceElement [] stackTrace = new Throwable().getStackTrace();
		if(stackTrace != null &&stackTrace.length> 0){
			for (StackTraceElement row:stackTrace){
				///如果不是本类的方法 parserMethods列表中不含有 该方法的名字
				if(!className.equals(row.getClassName()) && !parserMethods.contains(row.getMethodName())){
					String callerClass = row.getClassName();
					// 未许可或被排除的类不输出
					if ((!logAllClasses && !allowedClasses.contains(callerClass))
							|| excludedClasses.contains(callerClass))
					{
						return;
					}
					String args = getSimpleClassName(callerClass) + ":" + row.getMethodName();
					logger.log(args, logdata);
					return ;
				}
			}
		}
	}
}
