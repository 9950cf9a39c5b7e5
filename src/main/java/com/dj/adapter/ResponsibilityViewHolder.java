/*
 * Caches the name, creator, time, divider and end-marker views of one ResponsibilityListAdapter
 * row.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * <p>
 * ResponsibilityListAdapter的辅助类
 */
class ResponsibilityViewHolder {

    final ResponsibilityListAdapter adapter;
    TextView nameView;
    TextView creatorView;
    TextView timeView;
    View dividerView; // 分隔线
    View lastMarkerView; // 结尾标识

    ResponsibilityViewHolder(final ResponsibilityListAdapter adapter) {
        this.adapter = adapter;
    }

}
