/*
 * Lists tasks that are still waiting for evaluation or already evaluated, filtered by scope, in a
 * pull-to-refresh list. Each resume calls reloadTasks, which clears the shared tasks list, resets
 * page to 1 and calls fetchTasks. fetchTasks builds an EvaluatePageRequest, and postRequest queues
 * it as a POST on the inherited volleyQueue with a response listener built with this activity.
 * appendTasks adds a page of results to tasks and gives the whole list to one TaskAdapter.
 * evaluationState and evaluationScope have package access, so the listener objects built in
 * bindListeners can change them before the next reload.
 */
package com.dj.activity;

import com.android.volley.Request;
import com.dj.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dj.adapter.TaskAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Task;
import com.dj.net.bean.request.EvaluatePageRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.DropdownPopup;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * 评价列表
 */
public class TaskEvaluationActivity extends BaseActivity {
	RefreshListView listView;
	RadioButton waitRadio, alreadyRadio;
	DropdownPopup optionPopup;

	List<Task> tasks = new ArrayList<Task>();
	String typeCode = "1";
	boolean firstLoad = true;
	private RadioGroup filterGroup;

	private TaskAdapter adapter;
	/**
	 * Page number sent in each request as a string; reloadTasks sets it back to 1 before every
	 * fresh load.
	 */
	int page = 1;
	int totalPages = -1;
	/**
	 * The value 'wait' selects the disEvaluate request condition; any other value selects
	 * evaluate.
	 */
	String evaluationState = "wait";
	String evaluationScope = "whole";
	/**
	 * appendTasks sets the adapter on the list view only while this is false.
	 */
	boolean adapterAttached = false;

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.main_btn_evaluation);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_evaluation);

		// Binds the views and creates the adapter; it must run before bindListeners and
		// initRefresh, which use those views.
		getActivity();

		bindListeners();
		initRefresh();
	}

	private void getActivity() {
		waitRadio = (RadioButton) findViewById(R.id.wait_evaluation);
		alreadyRadio = (RadioButton) findViewById(R.id.already_evaluate);
		filterGroup = (RadioGroup) findViewById(R.id.rg);
		listView = (RefreshListView) findViewById(R.id.listview);
		listView.setDivider(null);
		adapter = new TaskAdapter(this);

	}

	private void bindListeners() {
		listView.setOnTouchListener(new DismissPopupTouchListener(this));
		listView.setOnItemClickListener(new TaskItemClickListener(this));

		final String[] assemblys = this.getResources().getStringArray(R.array.assemblys);

		waitRadio.setOnCheckedChangeListener(new WaitCheckedListener(this));

		waitRadio.setOnClickListener(new FirstTypeClickListener(this, assemblys));

		alreadyRadio.setOnCheckedChangeListener(new AlreadyCheckedListener(this));

		alreadyRadio.setOnClickListener(new SecondTypeClickListener(this, assemblys));
	}

	private void initRefresh() {
		// The refresh header and footer layouts are installed before the refresh listener is set.
		listView.setHeadFootView(this, R.layout.refresh_head, R.layout.refresh_foot);
		listView.setOnRefreshListener(new SubmitSwitchListener(this));
	}

	/**
	 * setCompoundDrawables uses the drawable's existing bounds, so each arrow is first sized to
	 * its minimum width and height; true shows the up arrow and false the blue down arrow, both on
	 * the right side.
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

	void reloadTasks(Boolean firstLoad, String selfEvaluate) {
		// The parameter firstLoad, not the field of the same name, decides whether the loading
		// indicator shows. Clearing tasks and resetting page first makes the next appendTasks
		// start from an empty list, so three loaded pages collapse back to page 1.
		tasks.clear();
		page = 1;

		if (firstLoad)
			showLoading(getString(R.string.loading_request));

		if (evaluationState.equals("wait")) {
			fetchTasks("disEvaluate", selfEvaluate);
		} else {
			fetchTasks("evaluate", selfEvaluate);
		}
	}

	private void postRequest(String url, JSONObject parameter) {
		// The type token tells ApiRequest what to parse the response into; the listener built with
		// this activity and the inherited errorListener receive the outcome, and requestTag is
		// passed along.
		Type taskListType = new TaskListTypeToken2(this).getType();

		ApiRequest req = new ApiRequest<>(Request.Method.POST, url,
				parameter.toString(), null, null, taskListType, new TaskListResponseListener3(this),
				errorListener, requestTag);

		volleyQueue.add(req);
	}

	@SuppressWarnings("unchecked")
	void appendTasks(List<Task> additional) {

		// Both states append to the same list and give the whole list to the one adapter, so the
		// adapter holds every page loaded since the last reload.
		if (evaluationState.equals("wait")) {
			tasks.addAll(additional);
			adapter.setTasks(tasks);
		} else {
			tasks.addAll(additional);
			adapter.setTasks(tasks);
		}
		if (!adapterAttached) {
			listView.setAdapter(adapter);
		}
	}

	void showFilterPopup(String[] names) {
		// Copies the array into a list so it can be handed to the popup as items.
		List<String> nameList = new ArrayList<String>();
		for (String name : names) {
			nameList.add(name);
		}

		// The popup and its selection listener are made on first use only; the listener is built
		// with the list from that first call, while later calls replace the shown items through
		// setItems.
		if (optionPopup == null) {
			optionPopup = new DropdownPopup(this);
			optionPopup.setItemSelectListener(new EvaluationOptionSelectListener(this, nameList));
		}
		optionPopup.setItems(nameList);

		// Showing is skipped when the popup is already open, so a repeated call only updates its
		// items.
		if (!optionPopup.isShowing()) {
			optionPopup.showAnchoredTo(filterGroup);
		}
	}

	/* 构造请求体 */
	final void fetchTasks(String finishCondition, String selfEvaluate) {
		String url = "http://djzr.hzdj.gov.cn/party_building/getAllTask.app";

		// Example: on the first load with state 'wait' and scope 'own', the request carries page
		// '1', page size '10', 'disEvaluate' and 'selfEvaluate', plus the stored user and branch
		// ids; the other slots are null.
		postRequest(
				url,
				new EvaluatePageRequest(page + "", "10", finishCondition, null, null, selfEvaluate, null,
						AppSettings.getUserId(), AppSettings.getBranchId(), null));
	}

	// 返回键优先关闭弹出框
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// While the popup is open, back only dismisses it and returns false without calling the
		// superclass handler; otherwise back and all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (optionPopup != null && optionPopup.isShowing()) {
				optionPopup.dismiss();
				handled = false;
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onResume() {
		// Reloads on every resume, including right after onCreate, with the scope mapped to a
		// filter: 'whole' sends null, 'own' sends selfEvaluate and any other value sends
		// DisSelfEvaluate.
		if ("whole".equals(evaluationScope)) {
			reloadTasks(Boolean.valueOf(true), null);
		} else if ("own".equals(evaluationScope)) {
			reloadTasks(Boolean.valueOf(true), "selfEvaluate");
		} else {
			reloadTasks(Boolean.valueOf(true), "DisSelfEvaluate");
		}
		super.onResume();
	}

}
