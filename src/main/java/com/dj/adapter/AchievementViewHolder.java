/*
 * Caches the views of one AchievementListAdapter row, either a task child row or a month header.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * <p>
 * AchievementListAdapter的辅助类
 */
class AchievementViewHolder {

	final AchievementListAdapter adapter;
	/**
	 * Finish time in child rows; month label in header rows.
	 */
	TextView finishTimeView;
	View dividerView; // 分隔线
	View lastMarkerView; // 结尾标识
	TextView statusView; // 状态
	TextView titleView; // 标题

	TextView valueView; // 分值

	AchievementViewHolder(final AchievementListAdapter adapter) {
		this.adapter = adapter;
	}
}
