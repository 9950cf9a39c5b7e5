/*
 * Caches the checkbox icon, label, divider and end marker of one OrganizationSelectAdapter row.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>
 * OrganizationSelectAdapter的辅助类
 */
class OrganizationViewHolder2 {

	final OrganizationSelectAdapter adapter;

	ImageView iconView; // 图标

	TextView labelView; // 说明

	View dividerView; // 分隔线

	View lastMarkerView; // 最后标识

	OrganizationViewHolder2(final OrganizationSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
