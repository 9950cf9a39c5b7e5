/*
 * Shows a leave request taken from the serializable "Task" intent extra and lets the viewer
 * approve or reject it with a reply. bindData chooses one of three states. A finished request,
 * with leave state "1", shows its stored result and reply read-only. An intent type of
 * "application" shows the waiting state read-only. Any other case keeps the approval controls.
 * Picture URLs from the task fill picUrls for LeaveApplicationPhotoAdapter. submitApproval posts
 * the reply, task id and "agree" or "disagree" with one retry.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Picture;
import com.dj.net.bean.Task;
import com.dj.net.bean.request.TaskContentStateRequest;
import com.dj.utils.StringUtils;
import com.dj.views.HorizontalListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LeaveApplicationActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView4;
    private TextView personView;
    private TextView requireView;
    private TextView typeView;
    private TextView reasonView;
    TextView resultView, replyLabel;
    private CheckBox agreeCheckBox;
    private HorizontalListView picList;
    private Button submitButton;
    private LinearLayout picLayout;
    ScrollView scrollView;
    EditText replyInput;
    List<Picture> leavePictures = new ArrayList<Picture>();
    ArrayList<String> picUrls = new ArrayList<>();
    private LeaveApplicationPhotoAdapter picAdapter;
    private Task task;
    /**
     * submitApproval recomputes this from the checkbox every time, so this starting value is never
     * sent as it stands.
     */
    private String approvalResult = "disagree";
    int picWidth, picHeight;

    @Override
    protected String getTitleText() {
        // Only the exact type "approval" gets the approval title. Any other value, or none, gets
        // the application title.
        return "approval".equals(getIntent().getStringExtra("type")) ? "请假审批" : "请假申请";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveapplication);
        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras with a Task under "Task", because bindData
        // reads task without a null check.
        task = (Task) extras.getSerializable("Task");
        getActivity();
        bindData();
    }

    private void getActivity() {
        titleView4 = (TextView) findViewById(R.id.titleView4);
        personView = (TextView) findViewById(R.id.personView);
        requireView = (TextView) findViewById(R.id.requireView);
        typeView = (TextView) findViewById(R.id.typeView);
        reasonView = (TextView) findViewById(R.id.reasonView);
        resultView = (TextView) findViewById(R.id.resultView);
        agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
        replyInput = (EditText) findViewById(R.id.replyInput);
        replyLabel = (TextView) findViewById(R.id.replyLabel);
        picList = (HorizontalListView) findViewById(R.id.picList);
        picLayout = (LinearLayout) findViewById(R.id.picLayout);
        submitButton = (Button) findViewById(R.id.approvalButton);
        submitButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        agreeCheckBox.setOnCheckedChangeListener(new LeaveApplicationCheckListener(this));
        replyInput.addTextChangedListener(new ReplyTextWatcher(this));
    }

    private void bindData() {
        titleView4.setText(task.getTitle());
        personView.setText(task.getTaskPerson());
        requireView.setText(task.getTaskRequire());
        typeView.setText("请假");
        typeView.setTextColor(getResources().getColor(R.color.darkorange));
        reasonView.setText(task.getLeaveReason());

        // A leave state of "1" is checked first, so it wins over the intent's type.
        if ("1".equals(task.getLeaveState())) {
            submitButton.setVisibility(View.GONE);
            agreeCheckBox.setVisibility(View.GONE);
            replyLabel.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(task.getLeaveResult())) {
                // Any result other than exactly "disagree" shows the agree label.
                if (task.getLeaveResult().equals("disagree")) {
                    resultView.setText("不同意");
                } else {
                    resultView.setText("同意");
                }
                resultView.setTextColor(getResources().getColor(R.color.dark_purple));
            }
            if (StringUtils.isNotEmpty(task.getLeaveReply())) {
                replyInput.setText(task.getLeaveReply());
            } else {
                // A missing reply shows a fixed placeholder, and the field is then disabled.
                replyInput.setText("无");
            }
            replyInput.setTextColor(getResources().getColor(R.color.dark_purple));
            replyInput.setEnabled(false);
        } else if ("application".equals(getIntent().getStringExtra("type"))) {
            submitButton.setVisibility(View.GONE);
            replyLabel.setVisibility(View.GONE);
            agreeCheckBox.setVisibility(View.GONE);
            resultView.setText(getResources().getString(R.string.wait_approval));
            resultView.setTextColor(getResources().getColor(R.color.dark_purple));
            replyInput.setText("无");
            replyInput.setTextColor(getResources().getColor(R.color.dark_purple));
            replyInput.setEnabled(false);
        }

        // With no pictures the method returns early. picLayout keeps its layout visibility and no
        // adapter is set.
        if (task.getLeavePics() == null || task.getLeavePics().size() == 0) return;
        picLayout.setVisibility(View.VISIBLE);
        leavePictures = task.getLeavePics();
        for (int i = 0; i < leavePictures.size(); i++) {
            // picUrls gets one URL per picture, in the task's order.
            picUrls.add(leavePictures.get(i).getPicUrl());
        }
        picAdapter = new LeaveApplicationPhotoAdapter(this);
        picList.setAdapter(picAdapter);
    }

    private void submitApproval() {
        if (agreeCheckBox.isChecked()) approvalResult = "agree";
        else approvalResult = "disagree";
        // The reply is sent exactly as typed, even if empty.
        TaskContentStateRequest approvalSubmit = new TaskContentStateRequest(replyInput.getText().toString(), task.getTaskId(), approvalResult);
        postRequest("http://app-server.example/party_building/doLeaveApproval.app", approvalSubmit);
        showLoading(getString(R.string.progress_loading));
    }

    private void postRequest(String url, JSONObject requestObject) {
        Type type = new LeaveApplicationTypeToken(this).getType();
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, url, requestObject.toString(), null, null, type, new LeaveApplicationCallback(this), errorListener, requestTag);
        // 5000 ms timeout and one retry at the same timeout, so at most about 10 seconds before
        // errorListener.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(apiRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approvalButton:
                submitApproval();
                break;
        }
    }
}
