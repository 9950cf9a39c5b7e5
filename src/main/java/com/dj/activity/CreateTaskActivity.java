/*
 * Collects the fields of a new task and posts them to the server. The fields are name,
 * requirement, type, meeting type, responsible post, organization, score, and start and end times.
 * Times, score and types come from picker dialogs. The organization and responsible post come from
 * two child screens started for a result, whose answers arrive in onActivityResult. onCreate
 * builds the views, then the pickers, then asks the server for its current time. On the create
 * button, onClick checks the fields in a fixed order, and submitTask turns the type labels into
 * codes before sending.
 */
package com.dj.activity;

import com.dj.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.EmptyRequest;
import com.dj.net.bean.request.TaskCreateRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;
import com.dj.views.pickerview.OptionPickerView;
import com.dj.views.pickerview.SingleOptionPickerView;
import com.dj.views.pickerview.TimePickerView;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class CreateTaskActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener {

    /**
     * The start and end TextViews hold text in dateFormat's minute pattern; isTimeValid and
     * isSameDay parse that text back into dates.
     */
    TextView startTime;
    TextView endTime;
    TextView taskType;
    TextView meetingType;
    TimePickerView startPicker;
    TimePickerView endPicker;
    TextView personLiable;
    private TextView organization;
    private LinearLayout organizationLayout;
    private SingleOptionPickerView scorePicker;
    private OptionPickerView taskTypePicker;
    private OptionPickerView threeLessonsPicker;
    TextView score;
    LinearLayout scoreLayout;

    private LinearLayout taskTypeLayout;
    LinearLayout threeLessonsLayout;
    private EditText requirement;
    private Date startDate;

    ImageView personIcon;
    private EditText taskName;
    /**
     * Id of the chosen responsible post, kept in step with the name shown in personLiable and
     * passed to the post picker as child_position_id.
     */
    String personId = "";
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private void initViews() {
        taskName = (EditText) findViewById(R.id.task_name);
        taskName.setOnEditorActionListener(new CreateTaskEnterKeyListener(this));
        // The activity itself is the watcher for both taskName and requirement, so
        // afterTextChanged runs for either field.
        taskName.addTextChangedListener(this);
        personIcon = (ImageView) findViewById(R.id.person_icon);

        requirement = (EditText) findViewById(R.id.task_requirement);
        requirement.addTextChangedListener(this);
        startTime = (TextView) findViewById(R.id.time_start);
        endTime = (TextView) findViewById(R.id.time_end);
        taskType = (TextView) findViewById(R.id.task_type);
        meetingType = (TextView) findViewById(R.id.meeting_type);
        organizationLayout = (LinearLayout) findViewById(R.id.task_organization_layout);
        organizationLayout.setOnClickListener(this);

        personLiable = (TextView) findViewById(R.id.person_liable);
        organization = (TextView) findViewById(R.id.task_organization);
        // Starts with the user's own organization id until the organization screen returns a
        // different one.
        organization.setText(AppSettings.getOrganizeId());
        organization.addTextChangedListener(new CreateTaskOrganizationTextWatcher(this));
        score = (TextView) findViewById(R.id.score);
        // Default score used when the user never opens the score picker.
        score.setText("1.0");
        scoreLayout = (LinearLayout) findViewById(R.id.score_layout);
        scoreLayout.setOnClickListener(this);
        taskTypeLayout = (LinearLayout) findViewById(R.id.task_type_layout);
        threeLessonsLayout = (LinearLayout) findViewById(R.id.three_lessons_layout);
        threeLessonsLayout.setOnClickListener(this);

        taskTypeLayout.setOnClickListener(this);

        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        personLiable.setOnClickListener(this);
        taskType.addTextChangedListener(new CreateTaskTypeTextWatcher(this));
    }

    private void initPickers() {
        startPicker = new TimePickerView(this, TimePickerView.Type.ALL);
        endPicker = new TimePickerView(this, TimePickerView.Type.ALL);
        scorePicker = new SingleOptionPickerView(this);
        scorePicker.setCyclic(false);
        scorePicker.setCancelable(true);
        scorePicker.setOnSelectListener(new CreateTaskSelectListener(this));
        taskTypePicker = new OptionPickerView(this, "taskType");
        taskTypePicker.setCyclic(false);
        taskTypePicker.setCancelable(true);
        taskTypePicker.setOnSelectListener(new CreateTaskFirstPickerListener(this));
        threeLessonsPicker = new OptionPickerView(this, "threeLessons");
        threeLessonsPicker.setCyclic(false);
        threeLessonsPicker.setCancelable(true);
        threeLessonsPicker.setOnSelectListener(new CreateTaskSecondPickerListener(this));
        // 控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Both pickers offer only the current year and the next one; both ranges come from the
        // same Calendar instance, so they always agree.
        startPicker.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        endPicker.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        //获取系统时间
        try {
            // Reads the time already stored in AppSettings, because loadSystemTime only sends its
            // request after this method runs. If parsing fails, the stack trace is printed and
            // startDate keeps its previous value, which is null on first use.
            startDate = dateFormat.parse(AppSettings.getSystemTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both pickers open on the same starting instant.
        startPicker.setDate(startDate);
        startPicker.setCyclic(false);
        startPicker.setCancelable(true);
        endPicker.setDate(startDate);
        endPicker.setCyclic(false);
        endPicker.setCancelable(true);
        startPicker.setTimeSelectListener(new CreateTaskStartDateListener(this));
        endPicker.setTimeSelectListener(new CreateTaskEndDateListener(this));
    }

    /**
     * True only when end is strictly later than start, so equal times give a difference of 0 and
     * fail. Text that does not parse, such as an empty field, also returns false.
     */
    private Boolean isTimeValid() {
        try {
            Date start = dateFormat.parse(startTime.getText().toString());
            Date end = dateFormat.parse(endTime.getText().toString());
            if (end.getTime() - start.getTime() > 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares year, month and day of month in the default time zone and ignores hour and minute,
     * so 08:00 and 23:59 on one day pass. Unparsable text returns false.
     */
    private boolean isSameDay() {
        try {
            Date start = dateFormat.parse(startTime.getText().toString());
            Date end = dateFormat.parse(endTime.getText().toString());
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(start);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(end);
            boolean yearEqual = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR);
            boolean monthEqual = startCalendar.get(Calendar.MONTH) ==
                    endCalendar.get(Calendar.MONTH);
            boolean dayEqual = startCalendar.get(Calendar.DATE) == endCalendar.get(Calendar.DATE);
            return yearEqual && monthEqual && dayEqual;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void submitTask() {
        // Stays "1" for any label other than the three matched below, which map to 2, 3 and 4.
        String taskTypeValue = "1";
        switch (taskType.getText().toString()) {
            case "主题党日":
                taskTypeValue = "2";
                break;
            case "两学一做":
                taskTypeValue = "3";
                break;
            case "三会一课":
                taskTypeValue = "4";
                break;
        }
        // Stays empty when the meeting field holds none of the four labels below.
        String meetingTypeValue = "";
        switch (meetingType.getText().toString()) {
            case "支部党员大会":
                meetingTypeValue = "1";
                break;
            case "支部委员会":
                meetingTypeValue = "2";
                break;
            case "党小组会":
                meetingTypeValue = "3";
                break;
            case "党课":
                meetingTypeValue = "4";
                break;
        }
        // Times are held only to the minute, so ":00" is appended to add seconds; for example,
        // "... 09:30" is sent as "... 09:30:00".
        postCreateTaskRequest("http://djzr.hzdj.gov.cn/party_building/doCreateTask.app",
                new TaskCreateRequest(taskName.getText().toString(),
                        taskTypeValue, personLiable.getText().toString(), requirement.getText().toString(),
                        score.getText().toString(), startTime.getText().toString() + ":00",
                        endTime.getText().toString() + ":00", AppSettings.getUserId(), AppSettings.getBranchId(),
                        meetingTypeValue));
        // The loading indicator is shown after the request is already queued.
        showLoading(getString(R.string.loading));
    }

    private void loadSystemTime() {
        postSystemTimeRequest("http://djzr.hzdj.gov.cn/party_building/getSystemTime.app",
                new EmptyRequest());
        showLoading(getString(R.string.loading));
    }

    /**
     * Static, so it cannot use the dateFormat field and builds its own SimpleDateFormat with the
     * same pattern. Text it produces therefore parses back in isTimeValid and isSameDay.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }

    private void postCreateTaskRequest(String url, JSONObject body) {
        Type type = new CreateTaskResponseType(this).getType();
        ApiRequest gsonRequest = new ApiRequest<>(
                Request.Method.POST, url, body.toString(), null, null,
                type, new CreateTaskResponseListener(this),
                errorListener, requestTag);
        // No retry policy is set here, so task creation keeps Volley's default policy, unlike the
        // system time request below.
        volleyQueue.add(gsonRequest);
    }

    private void postSystemTimeRequest(String url, JSONObject body) {
        Type type = new GetTimeType(this).getType();
        ApiRequest gsonRequest = new ApiRequest<>(
                Request.Method.POST, url, body.toString(), null, null,
                type, new GetTimeResponseListener(this),
                errorListener, requestTag);
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(gsonRequest);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are checked on every change, whichever one was edited.
        StringUtils.checkEditText(taskName);
        StringUtils.checkEditText(requirement);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.create_tast);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            // 如果是直接返回，就不会执行任何操作
            case Activity.RESULT_OK:
                // Request code 2 comes from the organization screen; any other code reaching here
                // comes from the post picker, which is started with code 1.
                if (requestCode == 2) {
                    // A null or empty answer falls back to the user's own organization id, so the
                    // field is never left blank.
                    if (data.getStringExtra("organization") == null || data.getStringExtra
                            ("organization").isEmpty()) {
                        organization.setText(AppSettings.getOrganizeId());
                    } else {
                        organization.setText(data.getStringExtra("organization"));
                    }
                } else {
                    String temp_value = data.getStringExtra("person_liable");
                    // An empty name also clears personId, so the shown name and the stored id stay
                    // in step.
                    if (temp_value.equals("")) {
                        personLiable.setText("");
                        personId = "";
                    } else {
                        personLiable.setText(temp_value);
                        personId = data.getStringExtra("person_id");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves every clickable view; the Intent is used only by the two branches
        // that start a child screen.
        Intent intent = new Intent();
        if (v.getId() == R.id.task_type_layout) {
            taskTypePicker.show();
        }
        if (v.getId() == R.id.three_lessons_layout) {
            threeLessonsPicker.show();
        }
        if (v.getId() == R.id.time_start) {
            startPicker.show();
        }
        if (v.getId() == R.id.time_end) {
            endPicker.show();
        }
        if (v.getId() == R.id.task_organization_layout) {
            intent.putExtra("organization", organization.getText().toString());
            intent.setClass(CreateTaskActivity.this, ResponsibilityOrganizationActivity.class);
            startActivityForResult(intent, 2);
        }
        if (v.getId() == R.id.person_liable) {
            // Sends the current post id, organization and task type label so the picker can load
            // posts for these values.
            intent.putExtra("child_position_id", personId);
            intent.putExtra("organization", organization.getText().toString());
            intent.putExtra("taskType", taskType.getText().toString());
            intent.setClass(CreateTaskActivity.this, CreateTaskExpandableListViewActivity.class);
            startActivityForResult(intent, 1);
        }
        if (v.getId() == R.id.score_layout) {
            scorePicker.show();
        }
        // Checks run in order and stop at the first failure, which is shown as a toast; the task
        // is sent only when every check passes.
        if (v.getId() == R.id.create_task_button) {
            if (taskName.getText().toString().isEmpty()) {
                showToast("请输入任务名称");
            } else if (personLiable.getText().toString().isEmpty()) {
                showToast("请选择责任岗位");
            } else if (requirement.getText().toString().isEmpty()) {
                showToast("请输入任务要求");
            } else if (score.getText().toString().isEmpty()) {
                showToast("请选择分值");
            } else if (startTime.getText().toString().isEmpty()) {
                showToast("请选择开始时间");
            } else if (endTime.getText().toString().isEmpty()) {
                showToast("请设置任务结束时间");
            } else if (!isTimeValid()) {
                showToast("结束时间必须晚于开始时间");
            } else if (taskType.getText().toString().equals("交办任务") || taskType.getText()
                    .toString().equals("两学一做")) {
                submitTask();
            } else if (!isSameDay()) {
                showToast("任务类型为“主题党日、三会一课”，结束日期和开始日期需为同一天");
            } else {
                submitTask();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);

        initViews();
        initPickers();
        // The pickers are already built from the stored time by this point; the server time
        // requested here arrives later through its listener.
        loadSystemTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back pressed while either time picker is open closes both pickers and consumes the
            // key, so the screen stays open.
            if (startPicker.isShowing() || endPicker.isShowing()) {
                startPicker.dismiss();
                endPicker.dismiss();
                return true;
            }

            if (startPicker.isShowing()) {
                startPicker.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
