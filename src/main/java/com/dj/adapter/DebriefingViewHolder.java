/*
 * Holds the views of one debriefing row, found once when the row is inflated and reused when the
 * row is recycled.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

class DebriefingViewHolder {
	TextView titleView; // 标题
	TextView nameView; // 姓名
	TextView timeView; // 发送时间
	View dividerView; // 上分割线
	View bottomView;// 最底部横线
	final DebriefingListAdapter adapter;

	DebriefingViewHolder(DebriefingListAdapter adapter) {
		this.adapter = adapter;
	}
}
