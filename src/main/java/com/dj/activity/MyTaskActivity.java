/*
 * Task screen with three tabs that share one RefreshListView. tabIndex 1 lists pending ("agency")
 * tasks, optionally filtered by status. Tab 2 lists history for a yyyyMM month. Tab 3 lists leave
 * or appeal applications, chosen by approvalType. onCreate binds the views, builds the three
 * adapters and tab listeners, and sets up load-more; every onResume reloads the current tab.
 * reloadTasks resets paging and queues a request whose reply goes to TaskListResponseListener2.
 * appendTasks accumulates into the shared tasks list and attaches the adapter matching tabIndex.
 */
package com.dj.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.dj.R;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MyTaskActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to the instance being
     * destroyed, so a newer instance is not cleared by an older one.
     */
    public static MyTaskActivity instance3 = null;
    TaskSelectAdapter taskAdapter;
    private AppealTaskAdapter historyAdapter;
    private TaskListAdapter applicationAdapter;
    RefreshListView taskList;
    RadioButton wholeTab, historyTab, approvalTab;
    private RadioGroup tabGroup;
    Button actionButton;
    DropdownPopup typeDialog, stateDialog;
    TimePickerView monthPicker;
    /**
     * currentMonth is set in getActivity to the present month in yyyyMM form and is used when the
     * history tab reloads.
     */
    String statusFilter, assigneeFilter, currentMonth;

    int page = 1;
    int totalPages = -1;

    private List<Task> tasks = new ArrayList<>();
    boolean firstLoad = true;
    /**
     * Values 1 and 2 select the first two tabs; any other value is treated as the approval tab.
     */
    int tabIndex = 1;
    /**
     * onResume checks scope against "whole", "plan" and "assigned", and any other value maps to
     * "other". An approvalType of "leaveApproval" requests leave applications; anything else
     * requests appeals.
     */
    String scope = "whole", approvalType = "leaveApproval";
    boolean adapterAttached = false;

    /**
     * Binds the views and records the current month. It must run before initAdapters, which uses
     * the tabs and actionButton. When a "date" extra is present, the history and approval tabs are
     * disabled and greyed and the button text changes, leaving only the first tab usable.
     */
    private void getActivity() {

        taskList = (RefreshListView) findViewById(R.id.list_task);

        wholeTab = (RadioButton) findViewById(R.id.tab_whole_task);
        historyTab = (RadioButton) findViewById(R.id.tab_history_task);
        approvalTab = (RadioButton) findViewById(R.id.tab_approval);
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        actionButton = (Button) findViewById(R.id.action_btn);
        Date date = new Date();
        // SimpleDateFormat pads the month to two digits, so a date in March yields the year
        // followed by "03".
        DateFormat df = new SimpleDateFormat("yyyyMM");
        currentMonth = df.format(date);

        if (getIntent().getStringExtra("date") != null) {
            historyTab.setEnabled(false);
            historyTab.setTextColor(getResources().getColor(R.color.text_grey));
            approvalTab.setTextColor(getResources().getColor(R.color.text_grey));
            approvalTab.setEnabled(false);
            actionButton.setText(getString(R.string.make_task_sure));
        }
    }

    private void initAdapters() {
        final String[] taskTypes = getResources().getStringArray(R.array.task_types);
        final String[] taskApprovalTypes = getResources().getStringArray(R.array.task_approval_types);
        // The action button starts disabled; selection changes in taskAdapter are reported to
        // TaskSelectionListener.
        actionButton.setEnabled(false);

        // Each adapter is created once and reused whenever its tab is shown.
        historyAdapter = new AppealTaskAdapter(this, "0");
        applicationAdapter = new TaskListAdapter(this, "application", "0");
        taskAdapter = new TaskSelectAdapter(this);
        taskAdapter.setOnSelectionChangedListener(new TaskSelectionListener(this));

        actionButton.setOnClickListener(new MyTaskAddScheduleListener(this));

        wholeTab.setOnCheckedChangeListener(new MyTaskFirstTabCheckListener(this));

        wholeTab.setOnClickListener(new MyTaskFirstTabClickListener(this, taskTypes));

        historyTab.setOnCheckedChangeListener(new MyTaskSecondTabCheckListener(this));
        historyTab.setOnClickListener(new MyTaskSecondTabClickListener(this));

        approvalTab.setOnCheckedChangeListener(new MyTaskThirdTabCheckListener(this));

        approvalTab.setOnClickListener(new MyTaskThirdTabClickListener(this, taskApprovalTypes));

    }

    private void setupRefresh() {
        taskList.setHeadFootView(this, R.layout.footer_loading, R.layout.footer_more);
        taskList.setOnRefreshListener(new MyTaskLoadMoreListener(this));
    }

    /**
     * The picker is built on first use and reused after that. It covers years 2014 to 2030, starts
     * at the present date, does not wrap and can be cancelled.
     */
    final void showMonthPicker() {
        if (monthPicker == null) {
            monthPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            //时间选择范围
            monthPicker.setYearRange(2014, 2030);
            //设置默认时间为现在
            monthPicker.setDate(new Date());
            //选项是否不循环显示
            monthPicker.setCyclic(false);
            //点击外部可取消
            monthPicker.setCancelable(true);
        }
        monthPicker.show();
        // Each call installs a new TaskDatePickedListener, replacing the previous one.
        monthPicker.setTimeSelectListener(new TaskDatePickedListener(this));
    }

    /**
     * 转换成“年月”格式的字符串
     *
     * @param date 月份数据
     * @return 格式为“yyyyMM”
     */
    public static String formatMonth(Date date) {
        // A new formatter is created per call; a date in July gives the year followed by "07".
        DateFormat df = new SimpleDateFormat("yyyyMM");
        return df.format(date);
    }

    /**
     * 修改选项卡右侧的箭头图标
     *
     * @param b 选中状态
     */
    void updateTabIcon(RadioButton tab, boolean b) {
        // true shows the close arrow and false shows the open arrow. Bounds must be set from the
        // drawable's minimum size because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        if (b) {
            Drawable image = getResources().getDrawable(R.drawable.ic_arrow_close_small);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            tab.setCompoundDrawables(null, null, image, null);
        } else {
            Drawable image = getResources().getDrawable(R.drawable.ic_arrow_open_small);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            tab.setCompoundDrawables(null, null, image, null);
        }
    }

    /**
     * status is used only by tab 1 and month only by tab 2; tab 3 ignores both. Clearing and
     * resetting page to 1 keeps one tab's rows from mixing with another's.
     */
    void reloadTasks(Boolean showLoading, String status, String month) {
        tasks.clear();
        page = 1;
        if (showLoading)
            showLoading(getString(R.string.is_loading));
        if (tabIndex == 1) {
            requestTasks("agency", status, null);
        } else if (tabIndex == 2) {
            requestTasks("history", null, month);
        } else {
            if ("leaveApproval".equals(approvalType)) {
                requestTasks("leaveApply", null, null);
            } else {
                requestTasks("appealApply", null, null);
            }
        }
    }

    void requestTasks(String taskType, String taskStatus, String dateTime) {
        // Sends the page as a string, page size "10", the task type, status and month, and the
        // user and branch ids; the other slots are null.
        postRequest("http://portal.example/party_building/getAllTask.app",
                new EvaluatePageRequest(page + "", "10", taskType, taskStatus, null, null, dateTime, AppSettings.getUserId(), AppSettings.getBranchId(), null));
    }

    /**
     * 获取数据
     *
     * @param url         地址
     * @param requestBody 请求参数
     */
    private void postRequest(String url, JSONObject requestBody) {
        Type type = new TaskListResponseType(this).getType();

        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null, type,
                new TaskListResponseListener2(this), errorListener, requestTag);
        // 5000 ms timeout and one retry, which Volley extends to 10000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    @SuppressWarnings("unchecked")
    void appendTasks(List<Task> tasks) {
        if (tabIndex == 1) {
            this.tasks.addAll(tasks);
            taskAdapter.setTasks(this.tasks);

            if (!adapterAttached) {
                taskList.setAdapter(taskAdapter);
            }
        } else if (tabIndex == 2) {
            this.tasks.addAll(tasks);
            historyAdapter.setTasks(this.tasks);

            if (!adapterAttached) {
                taskList.setAdapter(historyAdapter);
            }
        } else {
            this.tasks.addAll(tasks);
            applicationAdapter.setTasks(this.tasks, approvalType);

            if (!adapterAttached) {
                taskList.setAdapter(applicationAdapter);
            }
        }
    }

    /**
     * The popup is built on the first call and its TaskFilterListener keeps the list built on that
     * call; later calls only refresh the items shown. It is anchored to the tab group and not
     * shown a second time if already visible.
     */
    void showTypeDialog(String[] taskTypes) {
        List<String> types = new ArrayList<>();
        Collections.addAll(types, taskTypes);
        if (typeDialog == null) {
            typeDialog = new DropdownPopup(this);
            typeDialog.setItemSelectListener(new TaskFilterListener(this, types));
        }
        typeDialog.setItems(types);

        if (!typeDialog.isShowing()) {
            typeDialog.showAnchoredTo(tabGroup);
        }
    }

    /**
     * Works like showTypeDialog, but for approval types with TaskApprovalFilterListener.
     */
    void showStateDialog(String[] taskApprovalTypes) {
        List<String> types = new ArrayList<>();
        Collections.addAll(types, taskApprovalTypes);
        if (stateDialog == null) {
            stateDialog = new DropdownPopup(this);
            stateDialog.setItemSelectListener(new TaskApprovalFilterListener(this, types));
        }
        stateDialog.setItems(types);

        if (!stateDialog.isShowing()) {
            stateDialog.showAnchoredTo(tabGroup);
        }
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.pp_my_task);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        instance3 = this;
        // Sets a static source marker on AppealApplicationActivity each time this screen is
        // created.
        AppealApplicationActivity.source = "myTask";
        // Order matters: views first, then adapters and listeners that use them, then paging.
        getActivity();
        initAdapters();
        setupRefresh();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static selected task id to "" when this screen goes away.
        TaskSelectAdapter.selectedTaskId = "";
        if (instance3 == this) {
            instance3 = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the first open popup, in the order type, state, month picker, and consumes
        // the key; with none open, the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (typeDialog != null && typeDialog.isShowing()) {
                typeDialog.dismiss();
                return true;
            } else if (stateDialog != null && stateDialog.isShowing()) {
                stateDialog.dismiss();
                return true;
            } else if (monthPicker != null && monthPicker.isShowing()) {
                monthPicker.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        // Reloads with a dialog on every resume. In tab 1, "whole" sends no status filter, "plan"
        // and "assigned" pass their names, and any other scope sends "other". Tab 2 uses
        // currentMonth.
        if (tabIndex == 1) {
            if (scope.equals("whole")) {
                reloadTasks(true, null, null);
            } else if (scope.equals("plan")) {
                reloadTasks(true, "plan", null);
            } else if (scope.equals("assigned")) {
                reloadTasks(true, "assigned", null);
            } else {
                reloadTasks(true, "other", null);
            }
        } else if (tabIndex == 2) {
            reloadTasks(true, null, currentMonth);
        } else {
            reloadTasks(true, null, null);
        }

        super.onResume();
    }

}
