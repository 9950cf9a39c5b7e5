/*
 * Wraps a TimePickerController inside a picker view. The constructor inflates the picker layout,
 * tags the submit and cancel buttons, builds the controller for the chosen Type and starts its
 * wheels at the current time. setDate, setYearRange and setCyclic adjust the controller
 * afterwards. onClick reads the wheel text back through TimePickerController.dateFormat, hands the
 * parsed Date to the registered listener on submit, and calls the inherited f() for both buttons.
 */
package com.dj.views.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dj.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends com.bigkoo.pickerview.e.a_2 implements
        View.OnClickListener {

    public enum Type {
        ALL,
        YEAR_MONTH_DAY,
        HOURS_MINS,
        MONTH_DAY_HOUR_MIN,
        YEAR_MONTH;

    }

    /**
     * DatePickListener with its method under another name.
     */
    public interface OnTimeSelectListener extends DatePickListener {
        void onTimeSelect(Date date);

        @Override
        default void onDatePicked(Date date) {
            onTimeSelect(date);
        }
    }

    /**
     * Typed as the base interface so that either a plain DatePickListener or an
     * OnTimeSelectListener can be registered. When it is null, submit only calls f().
     */
    private DatePickListener timeSelectListener;
    private View submitView;
    private View cancelView;

    private TimePickerController wheelTime;

    public TimePickerView(Context context,Type type) {
        super(context);

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.time_picker_controller_layout, a);
        submitView = a(R.id.btnSubmit);
        // onClick goes by these tags, not by view identity. Any clicked view whose tag is not
        // "cancel" is treated as submit.
        submitView.setTag("submit");
        cancelView = a(R.id.btnCancel);
        cancelView.setTag("cancel");
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        View timepickerview = a(R.id.timepicker);
        wheelTime = new TimePickerController(timepickerview,type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based (January is 0), and the controller receives it unchanged.
        // The same holds in setDate.
        wheelTime.setupWheels(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    public void setYearRange(int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    public void setTimeSelectListener(DatePickListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date resets the wheels to the current time instead of failing.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year, month, day, hours, minute;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        wheelTime.setupWheels(year, month, day, hours, minute);
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            f();
        } else {
            if (timeSelectListener != null) {
                try {
                    // The wheel string must match dateFormat. On a ParseException the trace is
                    // only printed, the listener is skipped, and f() still runs.
                    Date date = TimePickerController.dateFormat.parse(wheelTime.getTime());
                    timeSelectListener.onDatePicked(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            f();
        }
    }
}
