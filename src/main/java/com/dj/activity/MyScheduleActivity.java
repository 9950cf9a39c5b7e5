/*
 * Shows the user's schedule calendar as either a month grid or a week strip, and loads the
 * schedule list for the date shown in dateText. The selected date is kept in two places that must
 * agree: the dateText label, which holds year, month and day at fixed character positions marked
 * by 年, 月 and 日, and the static fields of DayGenerator. getActivity and initWeekView rebuild three
 * calendar views and a new pager adapter from that date, and onClick and onResume use viewMode to
 * choose which one runs. Network calls are POST ApiRequests queued on volleyQueue, and their typed
 * replies go to separate listener classes that hold this activity.
 */
package com.dj.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.ScheduleAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Schedule;
import com.dj.net.bean.request.AlarmScheduleRequest;
import com.dj.net.bean.request.BranchDateRequest;
import com.dj.net.bean.request.BranchRequest;
import com.dj.net.bean.request.UserQueryRequest;
import com.dj.prefs.AppSettings;
import com.dj.stickycalendar.adapter.MonthPagerAdapter;
import com.dj.stickycalendar.adapter.WeekPagerAdapter;
import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayGenerator;
import com.dj.stickycalendar.view.CalendarView;
import com.dj.stickycalendar.view.ContainerLayout;
import com.dj.stickycalendar.view.WeekCalendarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MyScheduleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created once in onCreate. Each rebuild adds it to the pager, so every caller removes it
     * first; otherwise it would be registered more than once.
     */
    SchedulePageChangeListener pageChangeListener;
    /**
     * These lists hold the three pages built by getActivity and initWeekView. They are cleared
     * before each rebuild so that old views are not handed to a new adapter.
     */
    List<View> monthViews = new ArrayList<>();
    List<View> weekViews = new ArrayList<>();
    ContainerLayout calendarContainer;
    /**
     * deleteSchedule reads entry code from this list, so the list must already hold that index
     * when a delete runs.
     */
    List<Schedule> schedules;
    TextView monthTitleText;
    TextView dateText;
    ViewPager calendarPager;
    ListView scheduleList;
    ScheduleAdapter scheduleAdapter;
    /**
     * 1 selects the month-grid rebuild in onClick and onResume. Any other value selects the week
     * strip.
     */
    int viewMode=1;
    private ImageView toggleButton;
    /**
     * Passed both to the pager adapters and to setCurrentItem, so the adapter and the pager start
     * from the same index.
     */
    private int initialPage = 120;
    @Override
    protected String getTitleText() {
        return getString(R.string.title_my_schedule);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }


    /**
     * Only finds views and wires listeners here. The calendar is built in onResume, which runs
     * after onCreate, so pageChangeListener and the container listeners must exist by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_schedule);
        calendarContainer = (ContainerLayout) findViewById(R.id.container);
        calendarContainer.setWeekSwitch(new ScheduleScrollEndListener(this));
        calendarContainer.setMothSwitch(new ScheduleScrollStartListener(this));
        monthTitleText = (TextView) findViewById(R.id.date);
        dateText = (TextView) findViewById(R.id.date1);
        calendarPager = (ViewPager) findViewById(R.id.schedule_calendar_pager);
        scheduleList = (ListView) findViewById(R.id.schedule_list);
        scheduleList.setDivider(null);
        toggleButton = (ImageView) findViewById(R.id.toggle_view_mode);
        toggleButton.setOnClickListener(this);
        scheduleList.setDivider(null);
        scheduleAdapter = new ScheduleAdapter(this);
        scheduleAdapter.setOnItemActionListener(new ScheduleItemActionListener(this));
        pageChangeListener = new SchedulePageChangeListener(this);
    }

    /**
     * Marks ten event days on a month view. Each entry is the view's current day followed by -00
     * through -09, and no network call is made.
     */
    final void requestWeekAdapterData(CalendarView calendarView) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            days.add(calendarView.getCurrentDay() + "-0" + i);
        }
        calendarView.setEventDays(days);
    }

    /**
     * Builds the same ten-entry list as requestWeekAdapterData, but for a WeekCalendarView.
     */
    final void requestMonthAdapterData(WeekCalendarView calendarView) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            days.add(calendarView.getCurrentDay() + "-0" + i);
        }
        calendarView.setEventDays(days);
    }

    /**
     * The toggle branch drops the page listener, rebuilds the calendar for the current viewMode,
     * and then reloads the list for whatever dateText now holds.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toggle_view_mode) {
            calendarPager.removeOnPageChangeListener(pageChangeListener);
            // Month branch: clearing dateText sends getActivity down its empty-text path, which
            // resets the selection to today.
            if (viewMode == 1) {
                monthViews .clear();
              dateText.setText("");
                getActivity();
            } else {
               weekViews.clear();
                // DayGenerator.todayMonth is taken from Calendar.MONTH in getActivity, which
                // counts from 0. So a stored 2 becomes todayMonth 3 and is written as 03.
                int todayMonth = DayGenerator.todayMonth+1;
                // months and days below 10 are zero-padded so the text can be parsed by position
                if(todayMonth<10){

                    if(DayGenerator.todayDay<10) {

                        monthTitleText.setText(DayGenerator.todayYear + "年0" + todayMonth + "月");
                        dateText.setText(DayGenerator.todayYear + "年0" + todayMonth + "月0" + DayGenerator.todayDay + "日");
                    }else{

                        monthTitleText.setText(DayGenerator.todayYear + "年0" + todayMonth + "月");
                        dateText.setText(DayGenerator.todayYear + "年0" + todayMonth + "月" + DayGenerator.todayDay + "日");

                    }
                }else{
                    if(DayGenerator.todayDay<10) {
                        monthTitleText.setText(DayGenerator.todayYear + "年" + todayMonth + "月");
                        dateText.setText(DayGenerator.todayYear + "年" + todayMonth + "月0" + DayGenerator.todayDay + "日");

                    }else{
                        monthTitleText.setText(DayGenerator.todayYear + "年" + todayMonth + "月");
                        dateText.setText(DayGenerator.todayYear + "年" + todayMonth + "月" + DayGenerator.todayDay + "日");

                    }


                }

                // initWeekView parses the dateText written just above, so the text must be set
                // before this call.
                initWeekView();
            }
            // Both branches leave dateText at today's date, so this loads today's schedules.
            loadSchedules(dateText.getText().toString());

        }


        // Opens MyTaskActivity to add a schedule. The displayed date text is passed unchanged,
        // still with its 年, 月 and 日 markers.
        if(view.getId()==R.id.add_schedule_btn){
            Intent mIntent=new Intent(MyScheduleActivity.this,MyTaskActivity.class);
            mIntent.putExtra("date",dateText.getText().toString());
            mIntent.putExtra("add_schedule","schedule");
            startActivity(mIntent);
        }
    }



    /**
     * Rebuilds the calendar on every resume. When dateText already holds a date, getActivity
     * parses it, so a date chosen before leaving the screen is shown again.
     */
    @Override
    protected void onResume() {
        if (viewMode == 1) {
            calendarPager.removeOnPageChangeListener(pageChangeListener);
            monthViews .clear();
            getActivity();
        } else {
            weekViews.clear();
            calendarPager.removeOnPageChangeListener(pageChangeListener);
            initWeekView();
        }
        // Fetches the user's schedule info on every resume. UserScheduleInfoResponseListener
        // handles the reply.
        sendInfoRequest("http://app-server.example/party_building/getUserScheduleInfo.app", new UserQueryRequest(AppSettings.getUserId()));
        super.onResume();
    }


    /**
     * Builds the month grid around the date in dateText, or around today when dateText is empty,
     * and installs three CalendarViews in a new MonthPagerAdapter.
     */
    final void getActivity() {
        Calendar calendar = Calendar.getInstance();
        int pageYear = 0;
        int pageMonth = 0;
        int pageDay = 0;
        // Empty text means no date has been chosen yet. DayGenerator's today and selected fields
        // are both set to now, and the title keeps the first eight characters of the formatted
        // date.
        if (dateText.getText().toString() == null||dateText.getText().toString().isEmpty()) {
            monthTitleText.setText(DateFormatUtils.formatChineseDateOnly(calendar.getTime()).substring(0, 8));

            dateText.setText(DateFormatUtils.formatChineseDateOnly(calendar.getTime()));

            pageYear = calendar.get(Calendar.YEAR);
            pageMonth = calendar.get(Calendar.MONTH);
            pageDay = calendar.get(Calendar.DATE);

            DayGenerator.todayYear = pageYear;
            DayGenerator.todayMonth = pageMonth;
            DayGenerator.todayDay = pageDay;

            DayGenerator.selectedYear = pageYear;
            DayGenerator.selectedMonth = pageMonth;
            DayGenerator.selectedDay = pageDay;
        } else {

            // Reads the date by position: year from characters 0-3, month from 5-6 and day from
            // 8-9. So month text 03 becomes Calendar month 2. Only the selected fields change
            // here; the today fields keep their earlier values.
            pageYear = Integer.parseInt(dateText.getText().toString().substring(0, 4));
            pageMonth = Integer.parseInt(dateText.getText().toString().substring(5, 7)) - 1;
            pageDay = Integer.parseInt(dateText.getText().toString().substring(8, 10));
            calendar.set(Calendar.YEAR, pageYear);
            calendar.set(Calendar.MONTH, pageMonth);
            calendar.set(Calendar.DATE, pageDay);
            DayGenerator.selectedYear = pageYear;
            DayGenerator.selectedMonth = pageMonth;
            DayGenerator.selectedDay = pageDay;
        }


        // Three views with indexes 0 to 2 are built on the same date. Only the first one sets the
        // container's row count.
        for (int i = 0; i < 3; i++) {
            CalendarView calendarView = new CalendarView(this, i, pageYear, pageMonth, pageDay);
            calendarView.setOnCalendarClickListener(new ScheduleDaySelectListener(this));
            if (i == 0) {
                // Integer division by 7 turns the cell position into a row of a seven-column grid.
                // For example, position 16 gives row 2.
                int rowNum = calendarView.getColorDataPosition() / 7;
                calendarContainer.setRowNum(rowNum);
            }
            monthViews .add(calendarView);
        }
        MonthPagerAdapter adapter = new MonthPagerAdapter(this, monthViews , initialPage, calendar);
        calendarPager.setAdapter(adapter);
        calendarPager.setCurrentItem(initialPage);
        // Added after setCurrentItem, so the jump to initialPage is not reported to the listener.
        calendarPager.addOnPageChangeListener(pageChangeListener);
        // Posted to the pager's message queue, so the task runs after the current call chain
        // returns rather than inside it.
        calendarPager.post(new CalendarWeekRefreshTask(this, adapter));
    }

    /**
     * Builds the week strip for the date in dateText. Unlike getActivity it has no empty-text
     * path, so dateText must already hold a year, month and day at positions 0-3, 5-6 and 8-9.
     */
    final void initWeekView() {
        Calendar calendar = Calendar.getInstance();
        int pageYear = 0;
        int pageMonth = 0;
        int pageDay = 0;

        pageYear = Integer.parseInt(dateText.getText().toString().substring(0, 4));
        pageMonth = Integer.parseInt(dateText.getText().toString().substring(5, 7)) - 1;
        pageDay = Integer.parseInt(dateText.getText().toString().substring(8, 10));
        calendar.set(Calendar.YEAR, pageYear);
        calendar.set(Calendar.MONTH, pageMonth);
        calendar.set(Calendar.DATE, pageDay);
        DayGenerator.selectedYear = pageYear;
        DayGenerator.selectedMonth = pageMonth;
        DayGenerator.selectedDay = pageDay;

        for (int i = 0; i < 3; i++) {
            WeekCalendarView calendarView = new WeekCalendarView(this, i, pageYear, pageMonth, pageDay);
            calendarView.setOnCalendarClickListener(new ScheduleCalendarClickListener(this));
            if (i == 0) {
                int rowNum = calendarView.getColorDataPosition() / 7;
                calendarContainer.setRowNum(rowNum);
            }
            weekViews.add(calendarView);
        }
        WeekPagerAdapter adapter = new WeekPagerAdapter(this, weekViews, initialPage, calendar);
        calendarPager.setAdapter(adapter);
        calendarPager.setCurrentItem(initialPage);
        calendarPager.addOnPageChangeListener(pageChangeListener);
        // Week mode posts the month refresh task, mirroring getActivity, which posts the week one.
        calendarPager.post(new CalendarMonthRefreshTask(this, adapter));
    }

    /**
     * Requests the latest alarm for the user's branch. The reply reaches
     * LatestAlarmResponseListener through sendDeleteRequest.
     */
    final void requestLatestAlarm() {
        sendDeleteRequest("http://app-server.example/party_building/getLatestAlarm.app", new BranchRequest(AppSettings.getBranchId()));
    }

    /**
     * Every send helper follows the same pattern. A response-type helper supplies the Type that
     * ApiRequest parses the reply into, the JSON goes out as a POST body string, and errors reach
     * the shared errorListener under requestTag.
     */
    private void sendDeleteRequest(String url, JSONObject json) {
        Type type = new LatestAlarmResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new LatestAlarmResponseListener(this), errorListener, requestTag);
        // Volley waits 5000 ms and retries once. With multiplier 1.0 the retry's timeout grows
        // from 5000 to 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    /**
     * Converts the display date into the server form by replacing 年 and 月 with dashes and dropping
     * 日, so yyyy年MM月dd日 becomes yyyy-MM-dd.
     */
    final void loadSchedules(String date) {
        date = date.replaceAll("年", "-");
        date = date.replaceAll("月", "-");
        date = date.replaceAll("日", "");
        sendScheduleRequest("http://app-server.example/party_building/getMySchedule.app",new BranchDateRequest(AppSettings.getBranchId(),date));

    }

    /**
     * Same pattern as sendDeleteRequest. GetScheduleResponseListener receives the schedule list.
     */
    private void sendScheduleRequest(String url, JSONObject json) {
        Type type = new ScheduleResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new GetScheduleResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }


    private void sendInfoRequest(String url, JSONObject json) {
        Type type = new UserScheduleInfoResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new UserScheduleInfoResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }


    /**
     * Sends an update for the schedule at index code, copying every field from the stored entry
     * and passing "0" as the fourth argument. MyScheduleAlarmActivity.updateSchedule passes "1" to
     * the same endpoint.
     */
    final void deleteSchedule(int code, String title) {
        sendUpdateRequest("http://app-server.example/party_building/doUpdateSchedule.app", new AlarmScheduleRequest(schedules.get(code).getScheduleId(), schedules.get(code).getDate(), schedules.get(code).getLable(), "0",
                schedules.get(code).getAlarm(), schedules.get(code).getAdvAlarm(), schedules.get(code).getVibrate(), schedules.get(code).getShowAlarm(), schedules.get(code).getTitle()),code,title);

    }



    /**
     * Shows a confirmation dialog. The positive button's listener receives code and title, and the
     * negative button gets DialogDismissClickListener.
     */
    final void selectAction(int code,String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DeleteConfirmClickListener(this, code, title));
        builder.setNegativeButton("取消", new DialogDismissClickListener(this));
        builder.show();
    }

    /**
     * Only code is passed on to DeleteScheduleResponseListener, together with this activity.
     */
    private void sendUpdateRequest(String url, JSONObject requestObject,int code,String title) {
        Type type = new DeleteScheduleResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, requestObject.toString(), null, null, type,
                new DeleteScheduleResponseListener(this, code ), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }


}
