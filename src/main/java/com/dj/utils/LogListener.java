/*
 * Callback that, once assigned to Logger.listener, receives debug output in place of logcat.
 */
package com.dj.utils;

public interface LogListener
{
	void log(String tag, String content);
}
