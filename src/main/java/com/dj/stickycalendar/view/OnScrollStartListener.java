/*
 * Callback notified when a scroll begins.
 */
package com.dj.stickycalendar.view;

public interface OnScrollStartListener {

	/**
	 * 滚动开始时被调用
	 */
	public void onScrollStart();
}
