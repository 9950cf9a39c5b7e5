/*
 * Shows one appeal, either for a decision or as a read-only record. A serialized Task from the
 * "Task" extra fills the views. When the appeal state is "1", the decision controls are hidden and
 * the stored result and reply are shown with the reply locked. When it isn't, the static source
 * "myTask" gives a locked pending view, and any other source leaves the checkbox, reply field and
 * submit button usable. Submitting turns the checkbox into "agree" or "disagree" and posts it with
 * the reply and task id, using a short retry policy.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Task;
import com.dj.net.bean.request.TaskContentStateRequest;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AppealApplicationActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleView3;
    /**
     * Static and shared by every instance. fillData calls equals on it for appeals whose state
     * isn't "1", so it must be set to a non-null value before such a screen is created.
     */
    public static String source;
    private TextView personView;
    private TextView requireView;
    private TextView stateView;
    private TextView reasonView;
    private CheckBox agreeBox;
    EditText replyEdit;
    TextView replyLabel;
    private Task task;
    private ScrollView scrollView;
    private Button submitButton;
    TextView resultView;

    /**
     * Overwritten on every submit, so this initial value matters only before the first one.
     */
    private String decision = "disagree";

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_application_submit) {
            submitDecision();
        }
    }

    @Override
    protected String getTitleText() {
        // "approval" in the type extra selects the approval title; any other value, or none,
        // selects the request title.
        if ("approval".equals(getIntent().getStringExtra("type"))) {
            return getResources().getString(R.string.appeal_approval);
        } else {
            return getResources().getString(R.string.appeal_request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_application);

        Bundle bundle = getIntent().getExtras();
        // Requires extras carrying a Task under "Task"; fillData uses it right away.
        task = (Task) bundle.getSerializable("Task");

        getActivity();
        fillData();
    }

    private void getActivity(){
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        titleView3 = (TextView) findViewById(R.id.tv_appeal_title);
        personView = (TextView) findViewById(R.id.tv_application_person);
        requireView = (TextView) findViewById(R.id.tv_application_require);
        stateView = (TextView) findViewById(R.id.tv_application_state);
        reasonView = (TextView) findViewById(R.id.tv_reason);
        agreeBox = (CheckBox) findViewById(R.id.cb_agree);
        agreeBox.setOnCheckedChangeListener(new AppealApplicationCheckListener(this));

        replyEdit = (EditText)  findViewById(R.id.et_reply);
        replyLabel = (TextView) findViewById(R.id.tv_reply_label);
        replyEdit.addTextChangedListener(new AppealApplicationTextWatcher(this));

        submitButton = (Button) findViewById(R.id.bt_application_submit);

        resultView = (TextView) findViewById(R.id.tv_result);
    }

    private void fillData() {
        titleView3.setText(task.getTitle());
        personView.setText(task.getTaskPerson());
        // Only state "1" changes the state label, to a fixed overdue text in the butter_cup color;
        // other states keep the layout text.
        if ("1".equals(task.getTaskState())) {
            stateView.setText("超期未完成");
            stateView.setTextColor(getResources().getColor(R.color.butter_cup));
        }
        requireView.setText(task.getTaskRequire());
        reasonView.setText(task.getAppealReason());
        // Appeal state "1" is treated as already decided: submit, checkbox and reply label are
        // hidden, and the stored outcome is displayed instead.
        if ("1".equals(task.getAppealState())) {
            submitButton.setVisibility(View.GONE);
            agreeBox.setVisibility(View.GONE);
            replyLabel.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(task.getAppealResult())) {
                // Exactly "disagree" shows the disagree text; any other non-empty result, not only
                // "agree", shows the agree text.
                if (task.getAppealResult().equals("disagree")) {
                    resultView.setText("不同意");
                } else {
                    resultView.setText("同意");
                }
                resultView.setTextColor(getResources().getColor(R.color.web_icon_normal));
            }

            if (StringUtils.isNotEmpty(task.getAppealReply())) {
                replyEdit.setText(task.getAppealReply());
            } else {
                // An empty stored reply is shown as the fixed "none" text instead of a blank
                // field.
                replyEdit.setText("无");
            }
            replyEdit.setTextColor(getResources().getColor(R.color.web_icon_normal));
            // Disabled so the displayed reply can't be edited.
            replyEdit.setEnabled(false);
        } else {
            // A pending appeal opened from "myTask" gets the same locked layout with an unapproved
            // result; any other source leaves the decision controls active.
            if (source.equals("myTask")) {
                submitButton.setVisibility(View.GONE);
                replyLabel.setVisibility(View.GONE);
                agreeBox.setVisibility(View.GONE);
                resultView.setText(getResources().getString(R.string.appeal_unapproved));
                resultView.setTextColor(getResources().getColor(R.color.web_icon_normal));

                replyEdit.setText("无");
                replyEdit.setTextColor(getResources().getColor(R.color.web_icon_normal));
                replyEdit.setEnabled(false);
            }
        }
    }

    private void submitDecision() {
        // Checked means agree, unchecked means disagree. For example, leaving the box clear and
        // typing "ok" posts reply "ok", the task id and "disagree".
        if (agreeBox.isChecked()) {
            decision = "agree";
        } else decision = "disagree";
        sendRequest("http://service.example/party_building/doAppealApproval.app",
                new TaskContentStateRequest(replyEdit.getText().toString(),
                task.getTaskId(), decision));
        showLoading(getString(R.string.loading_submit));
    }

    private void sendRequest(String url, JSONObject jsonObject) {
        Type type = new AppealApplicationTypeToken2(this).getType();
        ApiRequest request = new ApiRequest<>(
                1,
                url,
                jsonObject.toString(),
                null,
                null,
                type,
                new AppealApplicationResponseListener(this),
                errorListener,
                requestTag);

        // Volley's DefaultRetryPolicy with a 5000 ms timeout, one retry and multiplier 1.0: the
        // retry gets 5000 + 5000 × 1.0 = 10000 ms, about 15 s in all.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

}
