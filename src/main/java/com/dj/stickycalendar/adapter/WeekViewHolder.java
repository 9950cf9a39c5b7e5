package com.dj.stickycalendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * WeekAdapter的视图包装类：用于日历单个Item的视图管理
 */
class WeekViewHolder {
    /**
     * Stored as the cell's tag so a recycled cell skips findViewById.
     */
    final WeekAdapter adapter;

    TextView dayText;
    ImageView markView;

    public WeekViewHolder(WeekAdapter adapter, View view) {
        this.adapter = adapter;
        // day text and mark image of the cell
        dayText = (TextView) view.findViewById(2131624402);
        markView = (ImageView) view.findViewById(2131624403);
    }
}
