/*
 * Holds the day text and mark image of one week-row cell. They are found once by id and kept as
 * the view's tag, so WeekAdapter.getView can reuse them.
 */
package com.dj.stickycalendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;

/**
 * WeekAdapter的视图包装类：用于日历单个Item的视图管理
 */
class WeekViewHolder {
    final WeekAdapter adapter;

    TextView dayText;
    ImageView markView;

    public WeekViewHolder(WeekAdapter adapter, View view) {
        this.adapter = adapter;
        // day text and mark image of the cell
        dayText = (TextView) view.findViewById(R.id.calendar_day_text);
        markView = (ImageView) view.findViewById(R.id.calendar_day_mark);
    }
}
