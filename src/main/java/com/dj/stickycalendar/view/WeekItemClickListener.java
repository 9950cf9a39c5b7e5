/*
 * Handles taps on WeekCalendarView cells: a type 0 cell becomes the adapter's selection, sends its
 * row to the enclosing ContainerLayout and goes to the optional OnCalendarClickListener; type -1
 * and 1 cells page the parent ViewPager back or forward one page, and other types do nothing.
 */
package com.dj.stickycalendar.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.dj.stickycalendar.model.DayItem;

/**
 * 星期点击事件
 */
class WeekItemClickListener implements AdapterView.OnItemClickListener {

    final WeekCalendarView weekCalendarView;

    WeekItemClickListener(WeekCalendarView weekCalendarView) {
        this.weekCalendarView = weekCalendarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DayItem dayItem = (DayItem) weekCalendarView.adapter.getItem(position);
        if (dayItem.getType() == 0) {
            weekCalendarView.adapter.setSelectedIndex(position);
            // 改变行数
            ContainerLayout containerLayout = (ContainerLayout) weekCalendarView.getParent().getParent();
            containerLayout.setRowNum(position / 7);
            if (weekCalendarView.dayClickListener != null) {
                weekCalendarView.dayClickListener.onDayClick(position, dayItem);
            }
        } else if (dayItem.getType() == -1) {
            // Here the direct parent must be a ViewPager.
            ViewPager viewPager = (ViewPager) weekCalendarView.getParent();
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else if (dayItem.getType() == 1) {
            ViewPager viewPager = (ViewPager) weekCalendarView.getParent();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

}
