/*
 * Shows one assigned task's details, fetched on create using the taskId intent extra, and lets the
 * user approve or reject through a dialog anchored at the bottom of the screen. onClick handles
 * both screen buttons and dialog controls. The staff and evaluation buttons open other activities
 * with taskId, the approve button builds and shows the dialog, and submit posts the typed opinion
 * with taskId and approvalResult. AssignedTaskDetailListener handles the detail reply and
 * AppealApplicationListener the approval reply; each is built with this activity.
 */
package com.dj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Picture;
import com.dj.net.bean.request.TaskContentStateRequest;
import com.dj.net.bean.request.TaskKeyRequest;
import com.dj.net.bean.response.AppealApplicationResponse;
import com.dj.net.bean.response.AssignedTaskDetailResponse;
import com.dj.net.bean.response.BaseResponse;
import com.dj.views.HorizontalListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MissionAssignByMeDetailActivity extends BaseActivity implements
		View.OnClickListener {
	Dialog approvalDialog;
	private View dialogView;
	private CheckBox agreeCheckBox, disagreeCheckBox;
	private EditText opinionEdit;
	private Button submitButton;

	String approvalType;
	/**
	 * Defaults to "agree"; the two check boxes switch it between "agree" and "disagree".
	 */
	private String approvalResult = "agree";
	String taskId;
	ArrayList<String> pictureUrls = new ArrayList<String>();

	ImageView avatarImage;
	ScrollView scrollView;
	LinearLayout headerLayout, evalLayout, footerLayout, infoLayout, pictureLayout;
	ImageView statusIcon;
	View topLine;
	ImageView evalIcon;
	View evalDivider, bottomDivider;

	TextView typeText, deptText, nameText, timeText;

	TextView dateText;

	TextView statusText, levelText, staffButton;

	TextView contentText, reasonText;

	HorizontalListView pictureList;

	TextView resultText;
	TextView remarkText;

	TextView creatorText, receiverText, endTimeText, evalText;

	TextView approveButton, evalButton;

	List<Picture> pictures;
	PhotoGridAdapter pictureAdapter;

	int position, taskState;

	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.assign_by_me_detail_scroll_view);

		avatarImage = (ImageView) findViewById(R.id.assign_by_me_detail_avatar);

		typeText = (TextView) findViewById(R.id.assign_by_me_detail_type);
		nameText = (TextView) findViewById(R.id.assign_by_me_detail_name);
		deptText = (TextView) findViewById(R.id.assign_by_me_detail_dept);
		timeText = (TextView) findViewById(R.id.assign_by_me_detail_time);

		statusText = (TextView) findViewById(R.id.assign_by_me_detail_status);
		levelText = (TextView) findViewById(R.id.assign_by_me_detail_level);

		staffButton = (TextView) findViewById(R.id.assign_by_me_detail_person_charged);
		staffButton.setOnClickListener(this);

		dateText = (TextView) findViewById(R.id.assign_by_me_detail_date);

		contentText = (TextView) findViewById(R.id.assign_by_me_detail_content);
		reasonText = (TextView) findViewById(R.id.assign_by_me_detail_reason);

		pictureList = (HorizontalListView) findViewById(R.id.listview);

		resultText = (TextView) findViewById(R.id.assign_by_me_detail_result);
		remarkText = (TextView) findViewById(R.id.assign_by_me_detail_remark);

		pictureLayout = (LinearLayout)findViewById(R.id.assign_by_me_detail_picture_layout);

		creatorText = (TextView) findViewById(R.id.assign_by_me_detail_creator);
		receiverText = (TextView) findViewById(R.id.assign_by_me_detail_receiver);
		endTimeText = (TextView) findViewById(R.id.assign_by_me_detail_end_time);
		approveButton = (TextView) findViewById(R.id.assign_by_me_detail_approve);
		approveButton.setOnClickListener(this);

		evalText = (TextView) findViewById(R.id.assign_by_me_detail_evaluated);
		evalButton = (TextView) findViewById(R.id.assign_by_me_detail_evaluate);
		evalButton.setOnClickListener(this);

		evalLayout = (LinearLayout) findViewById(R.id.assign_by_me_detail_evaluate_layout);
		headerLayout = (LinearLayout) findViewById(R.id.assign_by_me_detail_header_layout);
		footerLayout = (LinearLayout) findViewById(R.id.assign_by_me_detail_footer_layout);

		infoLayout = (LinearLayout) findViewById(R.id.assign_by_me_detail_info_layout);

		statusIcon = (ImageView) findViewById(R.id.assign_by_me_detail_status_icon);
		topLine = findViewById(R.id.assign_by_me_detail_status_top_line);

		evalIcon = (ImageView) findViewById(R.id.assign_by_me_detail_evaluate_icon);
		evalDivider = findViewById(R.id.assign_by_me_detail_evaluate_top_line);
		bottomDivider = findViewById(R.id.assign_by_me_detail_bottom_divider);
	}

	final void loadDetail() {
		String url = "http://api.example/party_building/doGetAssignedTask.app";
		// Reads the id directly from the intent extra, while onClick and submitApproval use the
		// taskId field instead.
		TaskKeyRequest jsonBody = new TaskKeyRequest(getIntent().getStringExtra("taskId"));

		requestDetail(url, jsonBody);
		showLoading(getString(R.string.prompt_loading));
	}

	private void submitApproval() {
		// The opinion text is sent as typed, even when empty.
		TaskContentStateRequest jsonbody = new TaskContentStateRequest(opinionEdit
				.getText().toString(), taskId, approvalResult);

		// Any approvalType other than "approval", including null, is posted to the leave-approval
		// endpoint.
		if ("approval".equals(approvalType)) {
			String url = "http://api.example/party_building/doAppealApproval.app";
			requestApproval(url, jsonbody);

		} else {
			String url = "http://api.example/party_building/doLeaveApproval.app";
			requestApproval(url, jsonbody);
		}

		// The dialog is shown after queuing, since the reply arrives asynchronously.
		showLoading(getString(R.string.prompt_loading));
	}

	private void requestDetail(String url, JSONObject jsonBody) {
		final Type type = new AssignedTaskDetailTypeToken(this).getType();

		// No retry policy is set here, so Volley's DefaultRetryPolicy defaults apply.
		ApiRequest<BaseResponse<AssignedTaskDetailResponse>> request = new ApiRequest<BaseResponse<AssignedTaskDetailResponse>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new AssignedTaskDetailListener(this), errorListener, requestTag);

		volleyQueue.add(request);
	}

	private void requestApproval(String url, JSONObject jsonBody) {
		final Type type = new AppealApplicationTypeToken(this).getType();

		// The response type here is AppealApplicationResponse itself, not wrapped in BaseResponse.
		ApiRequest<AppealApplicationResponse> request = new ApiRequest<AppealApplicationResponse>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new AppealApplicationListener(this), errorListener, requestTag);

		volleyQueue.add(request);
	}

	public void getActivity() {
		// Each approve click creates a new Dialog and inflates new views, and the dialog fields
		// are repointed at them.
		approvalDialog = new Dialog(this, R.style.DialogTheme);

		dialogView = LayoutInflater.from(this).inflate(
				R.layout.dialog_appeal_approval, null);

		agreeCheckBox = (CheckBox) dialogView
				.findViewById(R.id.dialog_opinion_choice_agree);
		disagreeCheckBox = (CheckBox) dialogView
				.findViewById(R.id.dialog_opinion_choice_disagree);
		opinionEdit = (EditText) dialogView
				.findViewById(R.id.dialog_donate_opinion);
		submitButton = (Button) dialogView.findViewById(R.id.submit);

		agreeCheckBox.setOnClickListener(this);
		disagreeCheckBox.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		approvalDialog.setContentView(dialogView);

		Window dialogWindow = approvalDialog.getWindow();
		// Anchored to the bottom edge. With BOTTOM gravity, lp.y = 20 moves the window 20 pixels
		// up from that edge.
		dialogWindow.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.y = 20;

		dialogWindow.setAttributes(lp);

		approvalDialog.show();
	}

	@Override
	protected String getTitleText() {
		return "交办详情";
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// One Intent is built per click; only the two navigation cases use it.
		Intent intent = new Intent();

		switch (v.getId()) {
			case R.id.assign_by_me_detail_person_charged:

				intent.setClass(MissionAssignByMeDetailActivity.this,
						StaffListActivity.class);
				// Passes the taskId field, so it must be set before these buttons are pressed.
				intent.putExtra("taskId", taskId);
				startActivity(intent);

				break;

			case R.id.assign_by_me_detail_evaluate:

				intent.setClass(MissionAssignByMeDetailActivity.this,
						EvaluationDetailActivity.class);
				intent.putExtra("taskId", taskId);
				startActivity(intent);

				break;

			case R.id.assign_by_me_detail_approve:
				getActivity();

				break;

			case R.id.submit:
				submitApproval();

				break;

			case R.id.dialog_opinion_choice_agree:
				approvalResult = "agree";

				// The check boxes are forced into an exclusive pair by hand. Clicking the
				// already-checked box toggles it off, and this line turns it back on.
				agreeCheckBox.setChecked(true);
				disagreeCheckBox.setChecked(false);

				break;

			case R.id.dialog_opinion_choice_disagree:
				approvalResult = "disagree";

				agreeCheckBox.setChecked(false);
				disagreeCheckBox.setChecked(true);

				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_assign_by_me_detail);

		// Views are bound before the request is sent, so the reply listener can fill them.
		initViews();
		loadDetail();
	}
}
