package com.dj.stickycalendar.view;

import com.dj.stickycalendar.model.DayItem;

/**
 * Receives the grid position and item of a selected day.
 */
public interface DayCallback {
    /**
     * 日期被点击回调
     *
     * @param position position
     * @param dayItem  dayItem
     */
    void onDaySelected(int position, DayItem dayItem);
}
