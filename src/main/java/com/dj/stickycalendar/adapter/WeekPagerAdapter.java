/*
 * Feeds a ViewPager from a small pool of WeekCalendarView pages, reusing them by position modulo
 * the pool size. The pager has centerIndex*2+1 positions, so position minus centerIndex is a
 * page's offset from the starting page. reload receives that offset along with the start date
 * taken from the Calendar given to the constructor.
 */
package com.dj.stickycalendar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dj.stickycalendar.view.WeekCalendarView;

import java.util.Calendar;
import java.util.List;

/**
 * @desc 适配器类，用于将多个WeekCalendarView对象放到ViewPager中，实现日历视图的分页展示
 */
public class WeekPagerAdapter extends PagerAdapter {
    private int pageCount = 3;
    private int centerIndex;//起始位置索引数
    private Context context;
    private int year;
    private int month;
    private int day;
    private List<View> pageViews;
    boolean firstLoad = true;

    public WeekPagerAdapter(Context context, List<View> pageViews,
                            int centerIndex, Calendar c) {
        this.context = context;
        this.pageViews = pageViews;
        this.pageCount = pageViews.size();
        this.centerIndex = centerIndex;
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getCount() {
        // For example, centerIndex 500 gives 1001 positions; position 499 then means offset -1
        // and, with three pooled views, view 1.
        return centerIndex * 2 + 1;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = pageViews.get(position % pageCount);

        WeekCalendarView calendarView = (WeekCalendarView) pageView;

        if (calendarView != null) {
            // The first page instantiated is added as it is, without a reload.
            if (firstLoad) {
                firstLoad = false;
            } else {
                calendarView.reload(context, position-centerIndex, year, month, day);
                // Removing the view and reinserting it at the same index keeps it in the pool slot
                // that position % pageCount picks again.
                pageViews.remove(pageView);
                pageViews.add(position%pageCount, calendarView);
                container.removeView(pageView);
            }
            container.addView(calendarView);
        }
        return calendarView;
    }

    /**
     * 获取对应位置的view
     */
    public WeekCalendarView getPageView(int position) {
        // position indexes the pool directly, so it must be below the pool size.
        return pageViews != null && pageViews.size() > 0 ? (WeekCalendarView) pageViews.get(position) : null;
    }
}
