/*
 * Caches the icon, title, value text and value layout of one StatusListAdapter row.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * <p>
 * StatusListAdapter的辅助类
 */
class StatusViewHolder {

    final StatusListAdapter adapter;
    RelativeLayout contentLayout;
    ImageView iconView;
    TextView titleView;
    TextView valueView;

    StatusViewHolder(final StatusListAdapter adapter) {
        this.adapter = adapter;
    }
}
