/*
 * Handles taps on CalendarView cells. A type 0 cell becomes the adapter's selection, passes its
 * row to the enclosing ContainerLayout and is reported to the optional DayCallback; type -1 and 1
 * cells page the parent ViewPager back or forward one page.
 */
package com.dj.stickycalendar.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.dj.stickycalendar.model.DayItem;

/**
 * GridView点击事件监听器
 */
class CalendarItemClickListener implements AdapterView.OnItemClickListener {

    final CalendarView calendarView;

    CalendarItemClickListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DayItem dayItem = (DayItem) calendarView.adapter.getItem(position);
        if (dayItem.getType() == 0) {
            calendarView.adapter.setSelectedIndex(position);
            // 改变行数
            ContainerLayout containerLayout = (ContainerLayout) calendarView.getParent().getParent();
            // Seven cells per row, so position 16 gives row 2.
            containerLayout.setRowNum(position / 7);
            if (calendarView.dayClickListener != null) {
                calendarView.dayClickListener.onDaySelected(position, dayItem);
            }
        } else if (dayItem.getType() == -1) {
            // Here the direct parent must be a ViewPager.
            ViewPager viewPager = (ViewPager) calendarView.getParent();
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else if (dayItem.getType() == 1) {
            ViewPager viewPager = (ViewPager) calendarView.getParent();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

}
