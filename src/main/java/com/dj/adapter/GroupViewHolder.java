/*
 * Caches the title and grid views of one GridGroupAdapter row.
 */
package com.dj.adapter;

import android.widget.GridView;
import android.widget.TextView;

/**
 * <p>
 * GridGroupAdapter的辅助类
 */
class GroupViewHolder {

    final GridGroupAdapter adapter;
    TextView titleView; // 标题
    GridView gridView;

    GroupViewHolder(final GridGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
