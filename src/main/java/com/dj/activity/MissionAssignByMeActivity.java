/*
 * Lists tasks assigned by the current user for one month, ten per page, from the getAllTask
 * endpoint into a RefreshListView. The tasks list, pageIndex, isLoadingMore and showLoading are
 * shared across calls. refreshList and a month pick reset to page 1, and the footer pull
 * increments pageIndex. The response listener appends results, switches between the list and the
 * empty-state layout, and rolls the page back on a non-zero return code. onResume reloads page 1
 * on every return. Deletion goes through a confirm dialog and a request that removes the row by
 * position on success.
 */
package com.dj.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response.Listener;
import com.dj.R;
import com.dj.adapter.TaskAdapter2;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Task;
import com.dj.net.bean.request.EvaluatePageRequest;
import com.dj.net.bean.request.TaskIdRequest2;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;
import com.dj.views.pickerview.TimePickerView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MissionAssignByMeActivity extends BaseActivity implements View.OnClickListener {
	private TimePickerView timePicker;
	/**
	 * Selected month as yyyy-MM. loadTasks strips the dash to send yyyyMM.
	 */
	String currentMonth;
	TextView monthText;

	RefreshListView listView;
	LinearLayout noDataLayout;

	TaskAdapter2 adapter;
	List<Task> tasks = new ArrayList<Task>();

	boolean isFirstLoad = true;

	private TextView monthButton;

	/**
	 * One-based page to request next; reset to 1 on refresh or month change.
	 */
	int pageIndex = 1;
	int totalPages = -1;
	/**
	 * True while a footer load-more is in flight. It decides whether the adapter is reattached,
	 * whether the end-of-data footer is set on an empty page, and whether a failed page is rolled
	 * back.
	 */
	boolean isLoadingMore = false;

	/**
	 * Whether the response listener calls dismissDialog. refreshList sets it true even when no
	 * dialog is shown, and a successful reply clears it.
	 */
	Boolean showLoading = true;

	private void getActivity() {
		listView = (RefreshListView) findViewById(R.id.assign_by_me_listview);
		listView.setDivider(null);
		// Builds the first month from the current date and zero-pads single digits: month 3 gives
		// "-03", month 11 stays "-11".
		Calendar mCal = Calendar.getInstance();
		mCal.setTimeInMillis(System.currentTimeMillis());
		int year = mCal.get(Calendar.YEAR);
		int month = mCal.get(Calendar.MONTH) + 1;

		monthText = (TextView) findViewById(R.id.assign_by_me_month);

		if (month < 10) {
			currentMonth = year + "-0" + month;
		} else {
			currentMonth = year + "-" + month;
		}

		monthText.setText(currentMonth);
		monthText.setOnClickListener(this);

		noDataLayout = (LinearLayout) findViewById(R.id.assign_by_me_no_data);

		monthButton = (TextView) findViewById(R.id.assign_by_me_month_chooser);
		monthButton.setOnClickListener(this);

		adapter = new TaskAdapter2(this);
		// Adapter callbacks go to a MissionCallbackListener bound to this activity.
		adapter.setListener(new MissionCallbackListener(this));
	}

	private void showMonthPicker() {
		// The picker is created once with a fixed year range and reused; the select listener is
		// set again on each show.
		if (timePicker == null) {
			timePicker = new TimePickerView(this,
					TimePickerView.Type.YEAR_MONTH);

			timePicker.setYearRange(2014, 2030);
			timePicker.setDate(new Date());
			timePicker.setCyclic(false);
			timePicker.setCancelable(true);
		}

		timePicker.show();
		timePicker.setTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// A new month clears the list and resets paging before page 1 of that month is
				// loaded, without the loading dialog.
				String month = formatMonth(date);

				monthText.setText(month);

				currentMonth = month;
				pageIndex = 1;
				totalPages = -1;
				tasks.clear();

				loadTasks("assigned");

			}
		});
	}

	private void initListView() {
		listView.setHeadFootView(MissionAssignByMeActivity.this,
				R.layout.listview_refresh_bar, R.layout.listview_loadmore_bar);

		listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onHeadRefresh() {
				// Pulling the header reloads page 1 without the loading dialog.
				listView.setOnBottom(false);

				refreshList(false);
			}

			@Override
			public void onFooterRefresh() {
				isLoadingMore = true;
				// Advances the page before loading; the listener subtracts it again if the server
				// returns a non-zero code.
				pageIndex++;
				loadTasks("assigned");
			}
		});
	}

	/**
	 * Yields the same yyyy-MM form as the month built in getActivity, using the default locale and
	 * time zone.
	 */
	public static String formatMonth(Date date) {
		return new SimpleDateFormat("yyyy-MM").format(date);
	}

	/**
	 * position goes through to the delete listener, which removes tasks[position] on success, so
	 * it must still point at the same task when the reply arrives.
	 */
	void deleteTask(final int position, String taskId) {
		String url = "http://api.example/party_building/getDelTask.app";
		TaskIdRequest2 jsonBody = new TaskIdRequest2(taskId);

		postDeleteRequest(url, jsonBody, position);
	}

	void showDeleteDialog(final int position, final String taskId,
	                              String state) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("确定删除吗？");
		builder.setTitle("提示");

		builder.setPositiveButton("确定删除", new DeleteTaskClickListener(this, state, position, taskId));

		builder.setNegativeButton("我再想想", new DismissDialogClickListener(this));

		builder.show();
	}

	/**
	 * Always clears tasks and restarts at page 1; the loading argument only decides whether the
	 * dialog is shown now.
	 */
	void refreshList(Boolean loading) {
		showLoading = true;
		tasks.clear();
		pageIndex = 1;

		if (loading) showLoading(getString(R.string.prompt_loading));

		loadTasks("assigned");
	}

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.assigned);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.assign_by_me_month
				|| v.getId() == R.id.assign_by_me_month_chooser) {
			if (timePicker != null) {
				if (timePicker.isShowing()) {
					timePicker.dismiss();
				} else {
					showMonthPicker();
				}
			} else {
				showMonthPicker();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mission_assign_by_me);

		getActivity();

		initListView();
	}

	@Override
	protected void onResume() {
		// Refreshes before super.onResume, so every return to this screen reloads page 1 with the
		// dialog.
		refreshList(true);
		super.onResume();
	}

	/**
	 * Accumulates pages into tasks. The adapter is reattached only on non-load-more replies,
	 * because ListView.setAdapter jumps back to the top.
	 */
	void appendTasks(List<Task> source) {
		tasks.addAll(source);
		adapter.setTasks(tasks);

		if (!isLoadingMore) listView.setAdapter(adapter);
	}

	final void loadTasks(String type) {
		String url = "http://api.example/party_building/getAllTask.app";
		// Sends page size "10" and the month as yyyyMM, along with the given type, a fixed
		// "assigned" value, and the stored user and branch ids.
		EvaluatePageRequest jsonBody = new EvaluatePageRequest(pageIndex + "",
				"10", type, "assigned", null, null, currentMonth.replace("-",
				""), AppSettings.getUserId(), AppSettings.getBranchId(), null);

		requestListTasks(url, jsonBody);
	}

	private void requestListTasks(String url, JSONObject jsonBody) {
		final Type type = new TaskListTypeToken(this).getType();
		ApiRequest<BaseResponse<TaskListResponse>> request = new ApiRequest<BaseResponse<TaskListResponse>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new Listener<BaseResponse<TaskListResponse>>() {

					@Override
					public void onResponse(BaseResponse<TaskListResponse> response) {
						// Ends the refresh indicator first; the empty-page branch calls it again
						// with !isLoadingMore.
						listView.onRefreshComplete(true);

						if ("0".equals(response.getRetCode())) {
							TaskListResponse payload = response.getResponse();
							List<Task> source = payload.getDatas();

							if (source != null && !source.isEmpty()) {
								// A non-empty page brings the list back if the empty-state layout
								// had replaced it.
								if (listView.getVisibility() == View.GONE) {
									listView.setVisibility(View.VISIBLE);
									noDataLayout.setVisibility(View.GONE);
								}

								if (showLoading) dismissDialog();

								appendTasks(source);

								if (source.size() < 10) // 不到10条不显示加载更多
								{
									// A full page of 10 leaves the footer open for another pull;
									// if that pull returns empty, the else branch below marks the
									// end.
									listView.setFooterDividersEnabled(false);
									listView.setFooterText("已是所有数据");
								}
							} else {
								if (isLoadingMore) {
									listView.setFooterDividersEnabled(false);
									listView.setFooterText("已是所有数据");
								}

								listView.onRefreshComplete(!isLoadingMore);

								if (showLoading) dismissDialog();

								// The empty-state layout appears only when nothing has been
								// accumulated, for example on an empty first page.
								if (tasks.isEmpty()) {
									listView.setVisibility(View.GONE);
									noDataLayout.setVisibility(View.VISIBLE);
								}
							}

							showLoading = false;
						} else {
							if (showLoading) dismissDialog();

							listView.onRefreshComplete(!isLoadingMore);

							// Rolls back the footer's pageIndex++ so the next pull asks for the
							// same page again.
							if (isLoadingMore) pageIndex--;
						}

						// Cleared after every reply delivered here, success or not.
						isLoadingMore = false;
					}
				}, errorListener, requestTag);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}

	private void postDeleteRequest(String url, JSONObject jsonBody,
	                               final int position) {
		final Type type = new MissionObjectTypeToken(this).getType();
		ApiRequest<BaseResponse<Object>> request = new ApiRequest<BaseResponse<Object>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new Listener<BaseResponse<Object>>() {
					@Override
					public void onResponse(BaseResponse<Object> response) {
						if ("0".equals(response.getRetCode())) {
							showToast("删除成功");

							// Removes the row by its saved position, then shows the empty-state
							// layout if no tasks remain.
							tasks.remove(position);
							if (tasks != null && tasks.size() > 0) {
								listView.setVisibility(View.VISIBLE);
								noDataLayout.setVisibility(View.GONE);
							} else {
								listView.setVisibility(View.GONE);
								noDataLayout.setVisibility(View.VISIBLE);
							}

							adapter.setTasks(tasks);
						} else {
							showToast("删除失败，请重试");
						}
					}
				}, errorListener, requestTag);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}
}
