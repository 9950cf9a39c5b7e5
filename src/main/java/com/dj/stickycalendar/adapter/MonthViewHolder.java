/*
 * Holds the day text and mark image of one month-grid cell. They are found once by id and kept as
 * the view's tag, so MonthAdapter.getView can reuse them.
 */
package com.dj.stickycalendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;

/**
 * MonthAdapter的视图包装类：用于日历按月浏览，缓存视图组件引用
 */
class MonthViewHolder {
    final MonthAdapter adapter;
    TextView dayText;
    public MonthViewHolder(MonthAdapter adapter, View view) {
        this.adapter = adapter;
        // day text and mark image of the cell
        dayText = (TextView) view.findViewById(R.id.calendar_day_text);
        markView = (ImageView) view.findViewById(R.id.calendar_day_mark);
    }

    ImageView markView;
}
