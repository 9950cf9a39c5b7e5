/*
 * Carries the server's system time as an unparsed string, null until set.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**
 * 系统时间
 */
public class GetTimeResponse implements Serializable {

	private String systemTime;

	public String getSystemTime() {
		return systemTime;
	}
	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}
}
