/*
 * Callback notified once a scroll has stopped.
 */
package com.dj.stickycalendar.view;

public interface OnScrollEndListener {

	/**
	 * 滚动停止后调用
	 */
	public void onScrollEnd();
}
