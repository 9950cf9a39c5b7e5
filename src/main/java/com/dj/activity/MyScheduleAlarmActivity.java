/*
 * Lets the user pick a date on a month or week calendar, set an alarm and a label for a task, and
 * then save it either as a new schedule or as an update to an existing one. onCreate reads the
 * starting values from Intent extras into fields. The list shows two ScheduleAlarm rows, a time
 * row first and a sign row last, which onActivityResult rewrites when another screen returns
 * result code 1 or 2. The chosen date lives in dateText, with 年, 月 and 日 at fixed positions, and
 * in DayGenerator's static fields; getActivity and initWeekView rebuild the pager from it. Saving
 * converts that text to yyyy-MM-dd and posts it through volleyQueue.
 */
package com.dj.activity;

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
import com.dj.adapter.ScheduleAlarmAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.ScheduleAlarm;
import com.dj.net.bean.request.AlarmScheduleRequest;
import com.dj.net.bean.request.BranchRequest;
import com.dj.net.bean.request.BranchTasksAlarmRequest;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MyScheduleAlarmActivity extends BaseActivity implements View.OnClickListener {

    private static Calendar currentCalendar = Calendar.getInstance();
    /**
     * Created once in onCreate before the first getActivity. Each rebuild adds it to the pager, so
     * onClick removes it before rebuilding.
     */
    ScheduleAlarmPageChangeListener pageChangeListener;
    List<View> monthViews = new ArrayList<>();
    List<View> weekViews = new ArrayList<>();
    ContainerLayout calendarContainer;
    TextView monthTitleText;
    TextView dateText;
    ViewPager calendarPager;
    /**
     * 1 selects the month rebuild in onClick. Any other value selects the week rebuild.
     */
    int viewMode = 1;
    private ListView alarmList;
    ScheduleAlarmAdapter alarmAdapter;
    /**
     * onCreate fills this with two rows, time first and sign last. onActivityResult depends on the
     * sign row being last.
     */
    List<ScheduleAlarm> alarms = new ArrayList<>();
    /**
     * These hold the current alarm settings. They start from Intent extras, are replaced by
     * onActivityResult, and are sent by createSchedule and updateSchedule.
     */
    String label;
    String showAlarm;
    String vibrate;
    String alarm;
    String advAlarm;
    /**
     * Date from the Intent. getActivity reads it by position, with the year at 0-3, month at 5-6
     * and day at 8-9. onClick empties it to fall back to today.
     */
    String date;
    private ImageView toggleButton;
    /**
     * taskId and taskName come from the Intent. createSchedule sends both, and updateSchedule
     * sends taskName as its last argument.
     */
    private String taskId;
    private String taskName;
    /**
     * createSchedule runs when this equals myTask; any other value, including null, leads to
     * updateSchedule.
     */
    private String type;
    /**
     * -1 when the Intent carries no scheduleId. updateSchedule sends it as is.
     */
    private int scheduleId;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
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
     * Unlike MyScheduleActivity, this builds the calendar here, once, rather than on every resume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_alarm);

        taskId = getIntent().getStringExtra("taskId");
        taskName = getIntent().getStringExtra("taskName");
        alarm = getIntent().getStringExtra("alarm");
        // The label comes from the extra named lable.
        label = getIntent().getStringExtra("lable");
        showAlarm = getIntent().getStringExtra("showAlarm");
        vibrate = getIntent().getStringExtra("vibrate");
        advAlarm = getIntent().getStringExtra("advAlarm");
        type = getIntent().getStringExtra("type");
        scheduleId = getIntent().getIntExtra("scheduleId",-1);
        date = getIntent().getStringExtra("date");
        calendarContainer = (ContainerLayout) findViewById(R.id.container);
        calendarContainer.setWeekSwitch(new AlarmScrollEndListener(this));
        calendarContainer.setMothSwitch(new AlarmScrollStartListener(this));
        monthTitleText = (TextView) findViewById(R.id.date);
        dateText = (TextView) findViewById(R.id.date1);
        calendarPager = (ViewPager) findViewById(R.id.schedule_calendar_pager);
        alarmList = (ListView) findViewById(R.id.schedule_list);
        toggleButton = (ImageView) findViewById(R.id.toggle_view_mode);
        toggleButton.setOnClickListener(this);

        alarmList.setDivider(null);

        // Time row: carries the alarm, advance alarm, showAlarm, label and vibrate values taken
        // from the Intent.
        ScheduleAlarm alarmTime = new ScheduleAlarm();
        alarmTime.setType("time");
        alarmTime.setAlarm(alarm);
        alarmTime.setmAdvAlarm(advAlarm);
        alarmTime.setShowAlarm(showAlarm);
        alarmTime.setmSign(label);
        alarmTime.setVibrate(vibrate);
        alarms.add(alarmTime);
        // Sign row: its alarm values are empty and showAlarm is N, so it carries only the label
        // and the vibrate setting.
        ScheduleAlarm alarmType = new ScheduleAlarm();
        alarmType.setType("sign");
        alarmType.setAlarm("");
        alarmType.setmAdvAlarm("");
        alarmType.setShowAlarm("N");
        alarmType.setmSign(label);
        alarmType.setVibrate(vibrate);
        alarms.add(alarmType);
        alarmAdapter = new ScheduleAlarmAdapter(this);
        alarmList.setAdapter(alarmAdapter);
        alarmAdapter.setAlarms(alarms);

        alarmAdapter.onClick(new AlarmTypeClickListener(this));
        pageChangeListener = new ScheduleAlarmPageChangeListener(this);
        // getActivity adds pageChangeListener to the pager, so the listener must be created on the
        // line above first.
        getActivity();
        alarmList.setOnItemClickListener(new AlarmItemClickListener(this));

    }

    /**
     * Marks ten event days on a month view: the view's current day followed by -00 through -09.
     */
    final void requestWeekAdapterData(CalendarView calendarView) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            days.add(calendarView.getCurrentDay() + "-0" + i);
        }
        calendarView.setEventDays(days);
    }

    /**
     * Builds the same ten-entry list for a WeekCalendarView.
     */
    final void requestMonthAdapterData(WeekCalendarView calendarView) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            days.add(calendarView.getCurrentDay() + "-0" + i);
        }
        calendarView.setEventDays(days);
    }

    /**
     * The toggle rebuilds the calendar without reloading anything from the server. Save chooses
     * between create and update based on type.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toggle_view_mode) {
            calendarPager.removeOnPageChangeListener(pageChangeListener);
            if (viewMode == 1) {
                monthViews.clear();
               // Emptying date makes getActivity fall back to today instead of the Intent's date.
               date = "";
                getActivity();
            } else {
                weekViews.clear();
                // DayGenerator.todayMonth is set from Calendar.MONTH in getActivity, where 0 is
                // the first month, so 0 is written as 01 in the text.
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
                    }else {
                        monthTitleText.setText(DayGenerator.todayYear + "年" + todayMonth + "月");
                        dateText.setText(DayGenerator.todayYear + "年" + todayMonth + "月" + DayGenerator.todayDay + "日");
                    }

                }
                // initWeekView reads back the dateText written just above.
                initWeekView();
            }
        }
        if (view.getId() == R.id.save_btn) {
            // Calling equals on the constant sends a null type down the update path instead of
            // throwing.
            if("myTask".equals(type)) {
                createSchedule();
            }else{
                updateSchedule();
            }
        }
    }


    /**
     * Unlike MyScheduleActivity's version, this always resets DayGenerator's today fields to now,
     * and it takes the start date from the date field rather than from dateText.
     */
    final void getActivity() {
        Calendar calendar =  Calendar.getInstance();
        int pageYear = calendar.get(Calendar.YEAR);
        int pageMonth = calendar.get(Calendar.MONTH);
        int pageDay = calendar.get(Calendar.DATE);

        DayGenerator.todayYear = pageYear;
        DayGenerator.todayMonth = pageMonth;
        DayGenerator.todayDay = pageDay;

        // date must be non-null here because isEmpty is called on it. An empty string selects
        // today.
        if (date.isEmpty()) {
            monthTitleText.setText(DateFormatUtils.formatChineseDateOnly(calendar.getTime()).substring(0, 8));

            dateText.setText(DateFormatUtils.formatChineseDateOnly(calendar.getTime()));
            DayGenerator.selectedYear = pageYear;
            DayGenerator.selectedMonth = pageMonth;
            DayGenerator.selectedDay = pageDay;
        } else {
            // The yyyy-MM-dd form of date puts its parts at the same indexes as the 年/月/日 text, so
            // both are cut with substring(0, 4), (5, 7) and (8, 10). Written back, it gives text
            // that initWeekView can parse.
            monthTitleText.setText(date.substring(0, 4)+"年"+date.substring(5, 7)+"月");
            dateText.setText(date.substring(0, 4)+"年"+date.substring(5, 7)+"月"+date.substring(8, 10)+"日");
            pageYear = Integer.parseInt(date.substring(0, 4));
            pageMonth = Integer.parseInt(date.substring(5, 7)) - 1;
            pageDay = Integer.parseInt(date.substring(8, 10));
            calendar.set(Calendar.YEAR, pageYear);
            calendar.set(Calendar.MONTH, pageMonth);
            calendar.set(Calendar.DATE, pageDay);
            DayGenerator.selectedYear = pageYear;
            DayGenerator.selectedMonth = pageMonth;
            DayGenerator.selectedDay = pageDay;
        }

        // Three month views, indexes 0 to 2, all on the chosen date. Only view 0 sets the
        // container's row count; for example, position 20 / 7 gives row 2.
        for (int i = 0; i < 3; i++) {
            CalendarView calendarView = new CalendarView(this, i, pageYear, pageMonth, pageDay);
            calendarView.setOnCalendarClickListener(new ScheduleAlarmDateSelectListener(this));
            if (i == 0) {
                int rowNum = calendarView.getColorDataPosition() / 7;
                calendarContainer.setRowNum(rowNum);
            }
            monthViews .add(calendarView);
        }
        MonthPagerAdapter adapter = new MonthPagerAdapter(this, monthViews , initialPage, calendar);
        calendarPager.setAdapter(adapter);
        calendarPager.setCurrentItem(initialPage);
        // Added after setCurrentItem so the jump to initialPage is not reported. The refresh task
        // is posted so it runs after this call chain returns.
        calendarPager.addOnPageChangeListener(pageChangeListener);
        calendarPager.post(new AlarmWeekRefreshTask(this, adapter));
    }

    /**
     * Has no empty-text path, so dateText must already hold year, month and day at positions 0-3,
     * 5-6 and 8-9.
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
            calendarView.setOnCalendarClickListener(new ScheduleAlarmCalendarListener(this));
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
        calendarPager.post(new AlarmMonthRefreshTask(this, adapter));
    }


    /**
     * Sends the displayed date as yyyy-MM-dd (年 and 月 become dashes, 日 is dropped) along with the
     * branch, task and alarm fields. The local date hides the date field, which stays unchanged.
     * showLoading runs after queueing because the reply arrives later on the listener.
     */
    private void createSchedule() {
        String date = dateText.getText().toString();

        date = date.replaceAll("年", "-");
        date = date.replaceAll("月", "-");
        date = date.replaceAll("日", "");

        sendCreateRequest("http://app-server.example/party_building/doCreateSchedule.app", new BranchTasksAlarmRequest(AppSettings.getBranchId(),taskId,taskName,date,label ,alarm,advAlarm,vibrate,showAlarm));
        showLoading(getString(R.string.loading));
    }

    /**
     * Uses the same date conversion as createSchedule, but targets scheduleId and passes "1" as
     * the fourth argument, where MyScheduleActivity.deleteSchedule passes "0" to this endpoint.
     */
    private void updateSchedule() {
        String date = dateText.getText().toString();

        date = date.replaceAll("年", "-");
        date = date.replaceAll("月", "-");
        date = date.replaceAll("日", "");

        sendUpdateRequest("http://app-server.example/party_building/doUpdateSchedule.app",new AlarmScheduleRequest(scheduleId,date,label, "1", alarm, advAlarm,vibrate,showAlarm,taskName));
        showLoading(getString(R.string.loading));
    }

    /**
     * Switches on resultCode, not requestCode. Codes other than 1 or 2 leave the rows unchanged,
     * and data must be non-null for those two codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 1:
                String alarm1 =data.getStringExtra("alarm");
                String advAlarm = data.getStringExtra("advAlarm");
                String vibrate = data.getStringExtra("vibrate");
                // Saves the last row, the sign row, before clearing, so it can be re-added after
                // the new time row and the time-then-sign order is kept.
                ScheduleAlarm item = alarms.get(alarms.size()-1);
                alarms.clear();
                this.vibrate=vibrate;
                this.alarm = alarm1;
                this.advAlarm = advAlarm;
                // showAlarm is stored in the field first, so the new time row below reads the
                // updated value, while advAlarm and vibrate come from the local copies that hide
                // their fields.
                this.showAlarm =data.getStringExtra("showAlarm");
                ScheduleAlarm alarmTime = new ScheduleAlarm();
                alarmTime.setType("time");
                alarmTime.setAlarm(alarm1);
                alarmTime.setmAdvAlarm(advAlarm);
                alarmTime.setShowAlarm(showAlarm);
                alarmTime.setmSign(label);
                alarmTime.setVibrate(vibrate);
                alarms.add(alarmTime);
                alarms.add(item);
                alarmAdapter.setAlarms(alarms);
                break;
            case 2:
                // Only the label changes. The field is updated for the next save, and the last
                // row's sign is set in place before the adapter is refreshed.
                String sign = data.getStringExtra("mLable");
                this.label = sign;
                ScheduleAlarm sign1 =alarms.get(alarms.size()-1);
                sign1.setmSign(sign);
                alarmAdapter.setAlarms(alarms);
                break;
        }
    }

    /**
     * Posts the branch id. AlarmResponseListener receives the latest alarm.
     */
    final void requestLatestAlarm() {
        sendLatestAlarmRequest("http://app-server.example/party_building/getLatestAlarm.app", new BranchRequest(AppSettings.getBranchId()));
    }

    /**
     * Posts the user id. AlarmScheduleInfoResponseListener handles the reply.
     */
    final void requestScheduleInfo() {
        sendInfoRequest("http://app-server.example/party_building/getUserScheduleInfo.app", new UserQueryRequest(AppSettings.getUserId()));
    }

    /**
     * Every send helper builds a POST ApiRequest with a Type for parsing the reply, the shared
     * errorListener and requestTag. The retry policy waits 5000 ms and retries once, with the
     * timeout growing to 10000 ms.
     */
    private void sendCreateRequest(String url, JSONObject json) {
        Type type = new ScheduleAlarmResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new ScheduleAlarmResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    /**
     * Update replies go to DeleteAlarmResponseListener.
     */
    private void sendUpdateRequest(String url, JSONObject json) {
        Type type = new ScheduleAlarmSubmitResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new DeleteAlarmResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    private void sendLatestAlarmRequest(String url, JSONObject json) {
        Type type = new AlarmLatestAlarmResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new AlarmResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }


    private void sendInfoRequest(String url, JSONObject json) {
        Type type = new AlarmUserScheduleInfoResponseType(this).getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url, json.toString(), null, null, type,
                new AlarmScheduleInfoResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

}
