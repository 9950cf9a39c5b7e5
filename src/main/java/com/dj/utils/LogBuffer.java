/*
 * Holds a StringBuilder with a Formatter that writes into it; LogBufferHolder gives each thread
 * its own instance.
 */
package com.dj.utils;

import java.util.Formatter;

class LogBuffer
{
	private StringBuilder buffer = new StringBuilder();
	private Formatter formatter = new Formatter(buffer);

	public LogBuffer()
	{
	}
}
