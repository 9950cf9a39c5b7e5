/*
 * Drives five numeric wheels for year, month, day, hour and minute inside a supplied view, and
 * turns their positions into a date-time string. setupWheels must run before getTime or setCyclic,
 * because it looks up the wheels and gives them adapters. The year and month wheels get listeners
 * that share this object's startYear, monthWheel, dayWheel and yearWheel fields to keep the day
 * range valid. The picker type decides which wheels are hidden and what text size they use.
 */
package com.dj.views.pickerview;

import com.dj.R;

import android.content.Context;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class TimePickerController {

    /**
     * Year shown at wheel index 0; getTime and the listeners add this to the year wheel index.
     */
    int startYear = 1990;
    WheelView monthWheel;
    WheelView dayWheel;
    private TimePickerView.Type type;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    WheelView yearWheel;
    private View view;
    private int endYear = 2100;
    /**
     * Shared static formatter with the same year-month-day hour:minute layout that getTime
     * follows.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    public TimePickerController(View view, TimePickerView.Type type) {
        this.view = view;
        this.type = type;
        setView(view);
    }

    /**
     * Fields are not zero-padded: year item 30 with startYear 1990, month item 0, day item 4, hour
     * 9 and minute 7 give 2020-1-5 9:7.
     */
    public String getTime() {
        StringBuffer sb = new StringBuffer();
        sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
                .append((monthWheel.getCurrentItem() + 1)).append("-")
                .append((dayWheel.getCurrentItem() + 1)).append(" ")
                .append(hourWheel.getCurrentItem()).append(":")
                .append(minuteWheel.getCurrentItem());
        return sb.toString();
    }

    /**
     * Read when setupWheels builds the year range, and later by getTime and the listeners, so set
     * it before setupWheels.
     */
    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    /**
     * month is zero-based (0 is January), day is one-based, and hour and minute are used directly
     * as wheel indexes.
     */
    public void setupWheels(final int year, int month, int day, int hour, int minute) {
        String[] months_little = {"4", "6", "9", "11"};
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        // Both lists are shared with the listeners below, which look months up as strings.
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        Context context = view.getContext();

        yearWheel = (WheelView) this.view.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setLabel(context.getString(R.string.pickerview_year));
        // Converts the year to an index, so 2020 with startYear 1990 gives item 30.
        yearWheel.setCurrentItem(year - startYear);
        yearWheel.setTextGravity(0);
        monthWheel = (WheelView) this.view.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setLabel(context.getString(R.string.pickerview_month));
        monthWheel.setCurrentItem(month);
        monthWheel.setTextGravity(1);
        dayWheel = (WheelView) view.findViewById(R.id.day);
        // month + 1 turns the zero-based month into the number stored in the lists.
        if (list_big.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Leap year rule on the given year, so February 2000 gets 29 days and February 1900
            // gets 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        dayWheel.setLabel(context.getString(R.string.pickerview_day));
        // Day is one-based, so day 1 selects item 0.
        dayWheel.setCurrentItem(day - 1);
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setLabel(context.getString(R.string.pickerview_hours));
        hourWheel.setCurrentItem(hour);
        minuteWheel = (WheelView) view.findViewById(R.id.min);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setLabel(context.getString(R.string.pickerview_minutes));
        minuteWheel.setCurrentItem(minute);
        // Both listeners rebuild the day wheel when the year or month changes, which keeps
        // February correct in leap years.
        YearSelectedListener yearListener = new YearSelectedListener(this, list_big, list_little);
        MonthSelectedListener monthListener = new MonthSelectedListener(this, list_big, list_little);
        yearWheel.setOnItemSelectedListener(yearListener);
        monthWheel.setOnItemSelectedListener(monthListener);

        // The value 6 stays only if the type matches none of the cases below.
        int textSize = 6;
        switch (type) {
            case ALL:
                textSize = 24;
                break;
            case YEAR_MONTH_DAY:
                textSize = 24;
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case HOURS_MINS:
                textSize = 24;
                yearWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                break;
            case MONTH_DAY_HOUR_MIN:
                textSize = 18;
                yearWheel.setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                textSize = 24;
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
        }

        // Applied to every wheel, including the ones hidden above.
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Needs setupWheels first, because the wheel fields are assigned there.
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    /**
     * Like startYear, this affects only the year range built by the next setupWheels call.
     */
    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }
}
