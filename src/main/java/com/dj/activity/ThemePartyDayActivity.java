/*
 * Shows a paged task list for one task type and sub-type from the intent, with three tabs: pending
 * tasks (tabMode 1), history by month (2) and appeal applications (3). Every resume and every tab
 * switch in onClick calls reloadTasks, which clears the shared tasks list, resets page to 1 and
 * calls fetchTasks with the condition for the current tab. postRequest then queues a POST, and a
 * listener built with this activity receives the result. appendTasks adds a page to tasks and
 * hands it to the adapter for the current tab. The static instance4 reference and the static
 * TaskSelectAdapter.selectedTaskId are shared with other classes, and onDestroy clears the latter.
 */
package com.dj.activity;

import com.android.volley.Request;
import com.dj.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dj.adapter.AppealTaskAdapter;
import com.dj.adapter.TaskListAdapter;
import com.dj.adapter.TaskSelectAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Task;
import com.dj.net.bean.request.EvaluatePageRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.DropdownPopup;
import com.dj.views.RefreshListView;
import com.dj.views.pickerview.TimePickerView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ThemePartyDayActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup radioGroup;
    RadioButton agencyRadio, historyRadio, appealRadio;
    String taskType, subType;

    Button actionButton;
    RefreshListView listView;
    /**
     * Public static handle to the most recently created instance, set in onCreate.
     */
    public static ThemePartyDayActivity instance4 = null;
    private List<Task> tasks = new ArrayList<Task>();

    /**
     * Current month as yyyyMM, fixed in onCreate and sent by onResume.
     */
    String currentMonth;

    TimePickerView timePicker;
    String pendingType;
    String pendingDate;

    /**
     * Adapters by tab: partyDayAdapter for tab 1, themeAdapter (an AppealTaskAdapter) for tab 2
     * and appealAdapter (a TaskListAdapter) for tab 3.
     */
    TaskSelectAdapter partyDayAdapter;
    private AppealTaskAdapter themeAdapter;
    private TaskListAdapter appealAdapter;

    DropdownPopup optionPopup;

    int page = 1;
    int totalPages = -1;

    boolean firstLoad = true; // 第一次加载
    boolean adapterAttached = false; // 是否已设置适配器
    int tabMode = 1; // 1 待办任务 2 历史纪录 3 申诉申请

    @Override
    protected String getTitleText() {
        String title = "";
        // taskType gives the base title and a subType of '1' to '4' then replaces it; 'studies'
        // with '2' yields system_title, and unmatched values keep the base or empty title. Both
        // extras must be non-null, because a switch on a null String throws.
        switch (taskType) {
            case "partyDay":
                title = getString(R.string.party_day_title);
                break;
            case "studies":
                title = getString(R.string.studie_commit_title);
                break;
        }
        switch (subType) {
            // 理论
            case "1":
                title = getString(R.string.theory_title);
                break;
            // 体系
            case "2":
                title = getString(R.string.system_title);
                break;
            // 年报
            case "3":
                title = getString(R.string.yearly_title);
                break;
            // 党课
            case "4":
                title = getString(R.string.class_title);
                break;
        }
        return title;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tab_theme_party_day);
        // instance4 now points at this activity, and the static AppealApplicationActivity.source
        // is set to 'myTask' before any tab loads.
        instance4 = this;
        AppealApplicationActivity.source = "myTask";
        taskType = getIntent().getStringExtra("taskType");
        subType = getIntent().getStringExtra("subType");

        // Four-digit year followed by two-digit month, so any day in June gives a string ending in
        // 06.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        Date currentTime = new Date();

        currentMonth = simpleDateFormat.format(currentTime);

        // Views must be bound before bindListeners and initRefresh use them.
        getActivity();
        bindListeners();
        initRefresh();
    }

    private void getActivity() {
        listView = (RefreshListView) findViewById(R.id.task_listview);
        agencyRadio = (RadioButton) findViewById(R.id.agency_task);
        historyRadio = (RadioButton) findViewById(R.id.history_record);
        appealRadio = (RadioButton) findViewById(R.id.appeal_application);
        radioGroup = (RadioGroup) findViewById(R.id.tab);
        actionButton = (Button) findViewById(R.id.add_schedule);

    }

    private void bindListeners() {

        // The action button starts disabled; clicking the agency tab disables it again.
        actionButton.setEnabled(false);

        themeAdapter = new AppealTaskAdapter(this, "0");
        appealAdapter = new TaskListAdapter(this, "application", "0");
        partyDayAdapter = new TaskSelectAdapter(this);
        partyDayAdapter.setOnSelectionChangedListener(new TaskSelectionListener2(this));

        actionButton.setOnClickListener(new AddScheduleClickListener(this));

        // Only the history tab gets listeners here; onClick handles the agency_task and
        // appeal_application ids.
        historyRadio.setOnCheckedChangeListener(new ThemeToggleListener(this));
        historyRadio.setOnClickListener(new ThemeTabClickListener(this));

    }

    private void initRefresh() {
        listView.setHeadFootView(this, R.layout.refresh_head, R.layout.refresh_foot);

        listView.setOnRefreshListener(new ThemeSubmitSwitchListener(this));

    }

    /**
     * setCompoundDrawables needs bounds already set, so each arrow is sized to its minimum
     * dimensions before being placed on the right; true shows the up arrow.
     */
    void setRadioIcon(RadioButton radio, boolean isOpen) {
        if (isOpen) {
            final Drawable drawable_dropup = getResources().getDrawable(R.drawable.ic_dropup_pressed);
            drawable_dropup.setBounds(0, 0, drawable_dropup.getMinimumWidth(), drawable_dropup.getMinimumHeight());
            radio.setCompoundDrawables(null, null, drawable_dropup, null);
        } else {
            final Drawable drawable_dropdown = getResources().getDrawable(R.drawable.ic_dropdown_blue);
            drawable_dropdown.setBounds(0, 0, drawable_dropdown.getMinimumWidth(), drawable_dropdown.getMinimumHeight());
            radio.setCompoundDrawables(null, null, drawable_dropdown, null);
        }
    }

    /* 私有方法实现请求逻辑 */

    void reloadTasks(Boolean firstLoad, String month) {
        // Clearing the list and returning to page 1 makes the next appendTasks start from empty;
        // the parameter firstLoad, not the field, controls the loading indicator.
        tasks.clear();
        page = 1;

        if (firstLoad)
            showLoading(getString(R.string.loading_request));

        // month reaches the request only for tab 2, while tabs 1 and 3 send null; any tabMode
        // other than 1 or 2 loads appeal applications.
        if (tabMode == 1) {
            fetchTasks("agency", null);
        } else if (tabMode == 2) {
            fetchTasks("history", month);
        } else {
            fetchTasks("appealApply", null);
        }
    }

    private void postRequest(String url, JSONObject parameter) {
        Type taskListType = new ThemePartyDayTaskListTypeToken(this).getType();

        ApiRequest req = new ApiRequest<>(Request.Method.POST, url,
                parameter.toString(), null, null, taskListType,
                new ThemePartyDayTaskListResponseListener(this), errorListener, requestTag);

        // 5000 ms first timeout and one retry; multiplier 1.0 grows the retry timeout to 10000 ms.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(req);
    }

    @SuppressWarnings("unchecked")
    void appendTasks(List<Task> additional) {
        // Each tab appends to the same tasks list but gives it to its own adapter; that adapter is
        // attached while adapterAttached is false, and onClick sets it false on each tab switch so
        // the new tab's adapter goes in.
        if (tabMode == 1) {
            tasks.addAll(additional);
            partyDayAdapter.setTasks(tasks);
            if (!adapterAttached) {
                listView.setAdapter(partyDayAdapter);
            }
        } else if (tabMode == 2) {
            tasks.addAll(additional);
            themeAdapter.setTasks(tasks);
            if (!adapterAttached) {
                listView.setAdapter(themeAdapter);
            }
        } else {
            tasks.addAll(additional);
            // The appeal adapter also receives the 'appealApply' mode along with the list.
            appealAdapter.setTasks(tasks, "appealApply");
            if (!adapterAttached) {
                listView.setAdapter(appealAdapter);
            }
        }
    }

    /* 构造请求体 */
    final void fetchTasks(String type, String month) {
        // Example: tab 2 on resume sends page '1', size '10', 'history', the intent's taskType and
        // subType, currentMonth, and the stored user and branch ids; the other slots are null.
        String url = "http://djzr.hzdj.gov.cn/party_building/getAllTask.app";
        postRequest(
                url,
                new EvaluatePageRequest(page + "", "10", type, taskType, subType, null, month, AppSettings
                        .getUserId(), AppSettings.getBranchId(), null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // selectedTaskId is static, so it is reset here to keep a selection from carrying over to
        // a later screen.
        TaskSelectAdapter.selectedTaskId = "";
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agency_task:
                // Agency tab: highlights its label, greys the others, points the history arrow
                // down, shows the action button disabled, switches to mode 1 and reloads from page
                // 1.
                agencyRadio.setTextColor(getResources().getColor(R.color.text_blue_focus));
                appealRadio.setTextColor(getResources().getColor(R.color.light_gray_text));
                historyRadio.setTextColor(getResources().getColor(R.color.light_gray_text));

                setRadioIcon(historyRadio, false);

                actionButton.setVisibility(View.VISIBLE);
                actionButton.setEnabled(false);

                tabMode = 1;
                adapterAttached = false;

                reloadTasks(Boolean.valueOf(true), null);
                // Any open dropdown is closed after the reload is queued.
                if (optionPopup != null && optionPopup.isShowing()) {
                    optionPopup.dismiss();
                }

                break;
            case R.id.appeal_application:
                // Appeal tab: the same reset as agency, but it hides the action button, switches
                // to mode 3 and clears the static task selection.
                appealRadio.setTextColor(getResources().getColor(R.color.text_blue_focus));
                historyRadio.setTextColor(getResources().getColor(R.color.light_gray_text));
                agencyRadio.setTextColor(getResources().getColor(R.color.light_gray_text));

                setRadioIcon(historyRadio, false);

                actionButton.setVisibility(View.GONE);

                tabMode = 3;
                adapterAttached = false;

                reloadTasks(Boolean.valueOf(true), null);
                if (optionPopup != null && optionPopup.isShowing()) {
                    optionPopup.dismiss();
                }

                TaskSelectAdapter.selectedTaskId = "";

            default:
                break;
        }
    }

    @Override
    protected void onResume() {

        // Reloads the current tab on every resume, including after onCreate; currentMonth only
        // reaches the request when tabMode is 2.
        reloadTasks(Boolean.valueOf(true), currentMonth);
        super.onResume();
    }

    final void showTimePicker() {

        // Created once with a 2014 to 2030 year range, starting at today's month and without
        // wrap-around; later calls reuse it.
        if (timePicker == null) {
            timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);

            // 控制时间范围
            timePicker.setYearRange(2014, 2030);
            timePicker.setDate(new Date());
            timePicker.setCyclic(false);
            timePicker.setCancelable(true);
        }

        timePicker.show();
        // The select listener is set on every call, after show.
        timePicker.setTimeSelectListener(new DatePickedListener(this));
    }

    /**
     * 格式化月份
     */
    public static String formatMonth(Date date) {

        // Uses the same yyyyMM pattern as currentMonth, so a picked month takes the same form as
        // the month onResume sends.
        return new SimpleDateFormat("yyyyMM").format(date);
    }

    /**
     * 返回键优先关闭弹出框和时间选择器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dropdown first, else the time picker, and returns true in either case so
        // the key is consumed; only when neither is showing does back reach the superclass, as all
        // other keys do.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (optionPopup != null && optionPopup.isShowing()) {
                    optionPopup.dismiss();
                    return handled;
                } else if (timePicker != null && timePicker.isShowing()) {
                    timePicker.dismiss();
                    return handled;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
