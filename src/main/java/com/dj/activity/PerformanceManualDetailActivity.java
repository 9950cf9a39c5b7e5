/*
 * Shows the detail of one performance manual: onCreate reads the manualName extra, finds the list
 * view and posts that name with the current user id. The reply is parsed through
 * PerformanceManualDetailTypeToken and handled by PerformanceManualDetailResponseListener; no
 * loading dialog is shown for this request.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.adapter.TaskListAdapter2;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.ManualUserRequest;
import com.dj.prefs.AppSettings;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class PerformanceManualDetailActivity extends BaseActivity {

	private String manualName;
	ListView listView;
	TaskListAdapter2 adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_performance_manual_detail);

		// Null when the starting intent lacks the extra; it is read before loadDetail builds the
		// request body.
		manualName = getIntent().getStringExtra("manualName");

		getActivity();

		loadDetail();
	}

	private void getActivity() {
		listView = (ListView) findViewById(R.id.performance_manual_detail_list);
	}

	private void loadDetail() {
		JSONObject body = new ManualUserRequest(manualName, AppSettings.getUserId());
		postRequest("http://portal.example/party_building/getDutyDetail.app", body);
	}

	private void postRequest(String url, JSONObject body) {
		Type type = new PerformanceManualDetailTypeToken(this).getType();
		ApiRequest request = new ApiRequest<>(
				Method.POST, url, body.toString(), null, null, type,
				new PerformanceManualDetailResponseListener(this), errorListener, requestTag);
		// 5000 ms timeout, one retry, backoff multiplier 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
		volleyQueue.add(request);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		// Fixed literal title rather than a string resource.
		return "履职说明书详情";
	}

}
