/*
 * Lets a user file an appeal against a task. The launching intent supplies the task id, name,
 * state and requirement as string extras, and these fill the header views. The submit button
 * starts disabled, and a click listener and a text watcher, each handed this activity, are
 * attached. Submitting posts the typed reason and the task id as a TaskContentRequest through the
 * shared Volley queue from BaseActivity. The response is decoded to the type given by
 * AppealResponseType and delivered to AppealCallback.
 */
package com.dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.TaskContentRequest;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 申诉界面
 */

public class AppealActivity extends BaseActivity{

    private TextView titleView2;
    private TextView requireView;
    private TextView stateView;
    private String taskName;
    private String taskRequest;
    private String taskId;
    private String taskState;
    /**
     * Package-private, unlike the fields above, so other classes in this package can reach them.
     */
    EditText reasonEdit;
    TextView remainView;
    Button submitButton;

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.appeal_task_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        Intent intent = getIntent();
        if (intent != null) {
            // Any missing extra stays null, and the isNotEmpty checks in getActivity then leave
            // that view's layout text in place.
            taskId = intent.getStringExtra("extra_task_id");
            taskName = intent.getStringExtra("extra_task_name");
            taskState = intent.getStringExtra("extra_task_state");
            taskRequest = intent.getStringExtra("extra_task_request");
        }
        // Must follow reading the extras, since it fills views from them, and must come before
        // bindListeners, which needs the bound button and edit field.
        getActivity();
        bindListeners();
    }

    private void bindListeners(){
        submitButton.setOnClickListener(new AppealClickListener(this));
        reasonEdit.addTextChangedListener(new AppealTextWatcher(this));
    }

    private void getActivity(){
        submitButton = (Button) findViewById(R.id.bt_appeal_submit);
        reasonEdit = (EditText)findViewById(R.id.et_appeal_reason);
        remainView = (TextView)findViewById(R.id.tv_task_state);
        titleView2 = (TextView) findViewById(R.id.tv_appeal_title);
        requireView = (TextView) findViewById(R.id.tv_require);
        stateView = (TextView) findViewById(R.id.tv_person);
        // Starts disabled, so no appeal can be sent until something enables the button again.
        submitButton.setEnabled(false);
        if (StringUtils.isNotEmpty(taskName)) {
            titleView2.setText(taskName);
        }
        if (StringUtils.isNotEmpty(taskRequest)) {
            requireView.setText(taskRequest);
        }
        // The state extra acts only as a flag here: any non-empty value shows the fixed timeout
        // string, not the value itself.
        if (StringUtils.isNotEmpty(taskState)) {
            stateView.setText(getResources().getString(R.string.timeout_undo));
        }
    }

    /**
     * Reads the reason at the moment of the call. The loading dialog is asked for after queuing,
     * and when there is no network the base showLoading shows a toast instead.
     */
    final void submitAppeal(){
        sendRequest("http://service.example/party_building/doCreateAppeal.app",
                new TaskContentRequest(reasonEdit.getText().toString(),taskId));
        showLoading(getString(R.string.loading_submit));
    }

    private void sendRequest(String url, JSONObject jsonObject) {
        Type type = new AppealResponseType(this).getType();
        ApiRequest request = new ApiRequest<>(
                1,
                url,
                jsonObject.toString(),
                null,
                null,
                type,
                new AppealCallback(this),
                errorListener,
                requestTag);
        // Passes the base requestTag, the same tag BaseActivity hands to cancelAll in onStop and
        // onDestroy.
        volleyQueue.add(request);
    }

}
