/*
 * Sends tagged log lines either to logcat under "myLog" or to a file, depending on logLevel; null
 * messages are dropped.
 */
package com.dj.utils.image.log;

import android.util.Log;

import com.dj.utils.TimeUtil;
import com.dj.utils.file.StorageUtil;

import java.io.FileWriter;

public class LogWriter
{
	private String tag = "myLog";
	private String filePath = null;
	private int logLevel = 1; // 1 to console ; 2 to file

	// method to write the log file
	private synchronized void writeToFile(String position, String logdata)
	{
		// file's name is: tag + date + .log
		String fileName = tag + TimeUtil.getDate() + ".log";

		String timeStap = TimeUtil.getTimestamp();
		String data = timeStap + " " + position + " " + logdata + "\n";

		boolean ret;
		ret = StorageUtil.createDir(filePath);
		if(ret)
		{
			try
			{
				// The file name is tag plus TimeUtil.getDate() plus ".log", opened in append mode,
				// so lines with the same date value collect in one file. Both writers are
				// synchronized, so writes from this instance do not interleave.
				FileWriter fileWriter = new FileWriter((filePath + fileName), true);
				fileWriter.write(data);
				fileWriter.close();
			}
			catch(Exception e)
			{
			}
		}
	}

	//  method to write the log to console
	private synchronized void logToConsole(String position, String logdata)
	{
		String msg = position + " " + logdata;
		Log.i(tag, msg);
	}

	public void log(String position, String logdata)
	{
		if(logdata == null)
		{
			return;
		}
		if(logLevel == 1)
		{
			logToConsole(position, logdata);
		}
		else if(logLevel == 2)
		{
			writeToFile(position, logdata);
		}
	}
}
