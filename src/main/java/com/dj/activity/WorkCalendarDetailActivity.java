/*
 * Shows the details of one work-calendar case. onCreate reads the case id from the "id" intent
 * extra, binds the text and image views, then posts that id to the case-detail endpoint.
 * WorkCalendarDetailListener receives the parsed reply for this activity. The request goes through
 * the activity's shared Volley queue, error listener and request tag.
 */
package com.dj.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Type;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.IdOnlyRequest;

public class WorkCalendarDetailActivity extends BaseActivity {

    TextView tvTaskName;
    TextView tvTaskSrc;
    TextView tvStartTime;
    TextView tvContent;
    TextView tvTaskValue;
    TextView tvTaskType;
    ImageView cycleIcon;

    /**
     * Starts empty and is replaced in onCreate by the "id" extra, which is null when the intent
     * lacks it.
     */
    private String caseId = "";

    @Override
    protected String getTitleText() {
        return "工作行事历详情";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_calendar_detail);
        // The id must be read before getActivity runs, because the request body is built from
        // caseId.
        caseId = getIntent().getStringExtra("id");
        cycleIcon = (ImageView) findViewById(R.id.xhdpi_details_pic);
        tvTaskName = (TextView) findViewById(R.id.work_calendar_complete_time);
        tvTaskSrc = (TextView) findViewById(R.id.work_calendar_complete_person);
        tvStartTime = (TextView) findViewById(R.id.work_calendar_complete_date);
        tvContent = (TextView) findViewById(R.id.work_calendar_complete_content);
        tvTaskValue = (TextView) findViewById(R.id.work_calendar_complete_state);
        tvTaskType = (TextView) findViewById(R.id.task_detail_type);
        // Called last in onCreate, after every view is bound, to start the detail request.
        getActivity();
    }

    private void getActivity(){
        requestCaseDetail("http://api.example/party_building/getCaseDetails.app", new IdOnlyRequest(caseId));
    }

    private void requestCaseDetail(String url, JSONObject jsonRequest){
        // The type token keeps the full generic reply type, which the request needs to parse the
        // JSON into typed objects.
        final Type responseType = new WorkCalendarDetailResponseType(this).getType();

        ApiRequest caseListRequest = new ApiRequest<>(Request.Method.POST, url, jsonRequest.toString(), null, null, responseType, new WorkCalendarDetailListener(this), errorListener, requestTag);

        // 5000 ms timeout, one retry, multiplier 1.0. Under Volley's rule (timeout += timeout ×
        // multiplier), the retry gets 10000 ms.
        caseListRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        // Adding to the queue sends the request asynchronously; the listener runs later on the
        // main thread.
        volleyQueue.add(caseListRequest);
    }
}
