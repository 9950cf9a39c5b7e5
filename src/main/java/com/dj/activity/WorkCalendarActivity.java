/*
 * Shows the branch's task cases as an expandable list with every group open. onCreate binds the
 * list and posts the branch id to the case-list endpoint with a 5-second retry policy. The reply
 * is parsed with WorkCalendarLimitResponseType and handed to WorkCalendarLimitListener. setupList
 * builds the adapter from the shared tasks field, so tasks must already hold the data when it is
 * called.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.adapter.WorkCalendarAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.WorkCalendarTaskList;
import com.dj.net.bean.request.BranchCyclePageRequest;
import com.dj.prefs.AppSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WorkCalendarActivity extends BaseActivity implements
		View.OnClickListener {
	private ExpandableListView expandableList;
	List<WorkCalendarTaskList> tasks = new ArrayList<WorkCalendarTaskList>();
	private WorkCalendarAdapter adapter;

	private void getActivity() {
		expandableList = (ExpandableListView) findViewById(R.id.elv_data);
	}

	private void loadCases() {
		String url = "http://api.example/party_building/getCaseListLimit.app";
		// Only the branch id is sent; the other three request fields are null.
		BranchCyclePageRequest request = new BranchCyclePageRequest(
				AppSettings.getBranchId(), null, null, null);
		sendRequest(url, request);
	}

	/**
	 * Groups are expanded after setAdapter because their count comes from the adapter;
	 * GroupClickBlocker is then installed as the group-click listener.
	 */
	final void setupList() {

		adapter = new WorkCalendarAdapter(tasks, this);
		expandableList.setGroupIndicator(null);
		expandableList.setDivider(null);
		expandableList.setAdapter(adapter);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);
		}
		expandableList.setOnGroupClickListener(new GroupClickBlocker(this));
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.work_calendar);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_calendar);
		getActivity();
		loadCases();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void sendRequest(String url, JSONObject object) {
		Type respType = new WorkCalendarLimitResponseType(this).getType();
		ApiRequest request = new ApiRequest<>(
				Method.POST, url, object.toString(), null, null,
				respType, new WorkCalendarLimitListener(this),
				errorListener, requestTag);
		// The timeout is 5000 ms per attempt, with Volley's default retry count and backoff
		// multiplier.
		DefaultRetryPolicy policy = new DefaultRetryPolicy(
				5000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setRetryPolicy(policy);
		volleyQueue.add(request);
	}

}
