/*
 * A ThreadLocal that builds a separate LogBuffer the first time each thread calls get().
 */
package com.dj.utils;

final class LogBufferHolder extends ThreadLocal
{
	/**
	 * 创建一个缓冲区
	 * 
	 * @return
	 */
	protected LogBuffer createBuffer()
	{
		return new LogBuffer();
	}

	@Override
	protected Object initialValue()
	{
		return createBuffer();
	}
}
