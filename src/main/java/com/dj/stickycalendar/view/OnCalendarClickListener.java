package com.dj.stickycalendar.view;

import com.dj.stickycalendar.model.DayItem;

/**
 * 日历监听器
 */
public interface OnCalendarClickListener {

    /**
     * 当日期被点击时被调用
     *
     * @param position position
     * @param dayItem  dayItem
     */
    void onDayClick(int position, DayItem dayItem);

}
