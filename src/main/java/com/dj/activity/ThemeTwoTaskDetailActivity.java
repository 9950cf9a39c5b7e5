/*
 * Shows one task's details and lets the user share it, attach photos, give feedback and submit the
 * task. onCreate reads the task type, id and first-visit flag from the intent, binds views through
 * getActivity, and then marks the task, loads it, or both. Replies go to separate listener classes
 * that are handed this activity. Photos come from AlbumActivity via the permission callback and
 * onActivityResult and collect in bitmaps, which the sign-in click joins into one string for
 * upload before submitting. Much of the behaviour depends on whether the intent carries a "user"
 * extra, and onDestroy recycles the bitmaps, including those held in static picker state.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Picture;
import com.dj.net.bean.request.PicIdRequest;
import com.dj.net.bean.request.TaskFileStartRequest;
import com.dj.net.bean.request.TaskHistoryRequest;
import com.dj.net.bean.request.TaskIdRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.BitmapUtils;
import com.dj.views.FoldTextView;
import com.dj.views.HorizontalListView;
import com.dj.views.PhotoPopup;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.dj.views.pickphoto.util.SelectedPhotos;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThemeTwoTaskDetailActivity extends BaseActivity implements
		View.OnClickListener {

	int index;
	private TextView tvTitle;
	TextView tvTaskName;
	TextView tvTaskContent;
	TextView tvTaskPlace;
	TextView tvTaskScore;
	TextView tvTaskDesc;
	FoldTextView foldDescription;
	TextView tvTaskLeader;
	TextView tvTaskDate;
	TextView tvTaskCount;
	TextView tvLeave;
	TextView tvTaskOwner;
	TextView tvTaskStatus;
	private ImageView ivTaskImage;
	TextView tvTaskAction;
	EditText etFeedback;
	private Button btnSignIn;
	private LinearLayout layoutSignIn;
	HorizontalListView pictureList;
	PictureGridAdapter2 pictureAdapter;
	ScrollView scrollContent;
	PhotoPopup sharePopup;
	List<Picture> pictures;
	String taskType;
	RelativeLayout layoutShare;
	private LinearLayout shareWechat;
	private LinearLayout shareMoments;
	private LinearLayout shareSms;

	int mCounter;
	private LinearLayout btnBack;
	int mSavedIndex;
	int mSavedY;
	/**
	 * Photos waiting for upload, added in onActivityResult and recycled in onDestroy; their order
	 * is the order of the joined upload string.
	 */
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	ArrayList<String> mImagePaths = new ArrayList<String>();
	/**
	 * Sent with every picture upload; nothing in this class reassigns it after it starts empty.
	 */
	String mUploadKey = "";
	private String taskId;
	private String taskFirst;

	/**
	 * One listener instance receives the result of all three share actions started in onClick.
	 */
	private UMShareListener shareListener = new ShareResultListener2(this);

	/**
	 * Binds the view fields and registers this activity as click listener for back, leave, cancel,
	 * the three share buttons and the sign-in wrapper. It must run after setContentView, because
	 * findViewById only finds views in the inflated layout, and before onCreate touches
	 * layoutSignIn, etFeedback or btnSignIn.
	 */
	private void getActivity() {
		btnBack = (LinearLayout) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		tvLeave = (TextView) findViewById(R.id.tv_task_leave);
		tvLeave.setOnClickListener(this);
		scrollContent = (ScrollView) findViewById(R.id.sv_task_content);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTaskName = (TextView) findViewById(R.id.tv_task_name);
		tvTaskContent = (TextView) findViewById(R.id.tv_task_content);
		tvTaskPlace = (TextView) findViewById(R.id.tv_task_place);
		tvTaskScore = (TextView) findViewById(R.id.tv_task_score);
		tvTaskDesc = (TextView) findViewById(R.id.tv_task_description);
		foldDescription = (FoldTextView) findViewById(R.id.tv_task_description_fold);
		tvTaskLeader = (TextView) findViewById(R.id.tv_task_leader);
		ivTaskImage = (ImageView) findViewById(R.id.iv_task_image);
		tvTaskDate = (TextView) findViewById(R.id.tv_task_date);
		tvTaskCount = (TextView) findViewById(R.id.tv_task_count);
		tvTaskOwner = (TextView) findViewById(R.id.tv_task_owner);
		tvTaskStatus = (TextView) findViewById(R.id.tv_task_status);
		pictureList = (HorizontalListView) findViewById(R.id.slv_task_pictures);
		tvTaskAction = (TextView) findViewById(R.id.tv_task_action);
		etFeedback = (EditText) findViewById(R.id.et_task_feedback);
		layoutSignIn = (LinearLayout) findViewById(R.id.btn_signin_wrapper);
		layoutShare = (RelativeLayout) findViewById(R.id.layout_share);
		findViewById(R.id.layout_cancle).setOnClickListener(this);
		shareWechat = (LinearLayout) findViewById(R.id.btn_wechat);
		shareWechat.setOnClickListener(this);
		shareMoments = (LinearLayout) findViewById(R.id.btn_moments);
		shareMoments.setOnClickListener(this);
		shareSms = (LinearLayout) findViewById(R.id.btn_sms);
		shareSms.setOnClickListener(this);
		layoutSignIn.setOnClickListener(this);
		btnSignIn = (Button) findViewById(R.id.btn_signin);
		scrollContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
		etFeedback.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.my_party_task);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public Boolean isRightTextEnabled() {
		// Registers the callback each time this is queried, then shows the right-hand text only
		// when the "share" extra is exactly "true"; a missing extra gives false.
		setShowViewCallback(new ShowViewCallback2(this));
		return "true".equals(getIntent().getStringExtra("share")) ? true
				: false;
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1000 is the album opened in onRequestPermissionsResult; RESULT_OK is a
		// single pick, delivered through the static AlbumActivity.pickedBitmap.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			bitmaps.add(AlbumActivity.pickedBitmap);

		} else if (requestCode == 1000 && resultCode == 5) {
			// Result code 5 carries a multi-selection in the static SelectedPhotos list; each
			// bitmap is rotated by the degree read from its image path, stored back into its item
			// and queued for upload.
			for (int i = 0; i < SelectedPhotos.selectedItems.size(); i++) {
				Bitmap b = SelectedPhotos.selectedItems.get(i).getBitmap();
				b = BitmapUtils
						.rotateBitmap(BitmapUtils
								.getBitmapDegree(SelectedPhotos.selectedItems.get(i)
										.getImagePath()), b);
				SelectedPhotos.selectedItems.get(i).setBitmap(b);
				bitmaps.add(b);
			}
			// Clearing the shared selection stops the next album visit from adding these photos a
			// second time.
			SelectedPhotos.selectedItems.clear();
		} else if (requestCode == 1000) {
			// Any other album result, such as a cancel, discards the selection.
			SelectedPhotos.selectedItems.clear();
		}
		// Runs for every request code so the picture strip reflects the current list.
		pictureAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(final View view) {
		// There is no else here: after finish() the later checks still run, but none of them
		// matches this id.
		if (view.getId() == R.id.btn_back) {
			finish();
		}
		// Cancel only hides the share panel while it is shown.
		if (view.getId() == R.id.layout_cancle && layoutShare.isShown()) {
			layoutShare.setVisibility(View.GONE);
		} else if (view.getId() == R.id.btn_wechat) {
			// WeChat and Moments share a fixed text, while SMS sends the "taskTime" extra and the
			// task content separated by three spaces.
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
					.withText("hello").setCallback(shareListener).share();
			layoutShare.setVisibility(View.GONE);
		} else if (view.getId() == R.id.btn_moments) {
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.withText("hello").setCallback(shareListener).share();
			layoutShare.setVisibility(View.GONE);
		} else if (view.getId() == R.id.btn_sms) {
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.SMS)
					.withText(
							getIntent().getStringExtra("taskTime") + "   "
									+ tvTaskContent.getText().toString())
					.setCallback(shareListener).share();
			layoutShare.setVisibility(View.GONE);

		} else if (view.getId() == R.id.btn_signin_wrapper) {
			// The photo popup opens only when no "user" extra is present.
			if (getIntent().getStringExtra("user") == null) {
				showSharePopup();
			}
		} else if (view.getId() == R.id.btn_signin) {
			// Without a "user" extra the photos are joined with commas in list order, e.g. three
			// bitmaps give "a,b,c" with no trailing comma. The status "未完成" blocks submission with
			// a message; otherwise photos are uploaded first, or the task is submitted directly
			// when there are none.
			if (getIntent().getStringExtra("user") == null) {
				String imgstr = "";
				for (int i = 0; i < bitmaps.size(); i++) {
					if (i != bitmaps.size() - 1)
						imgstr = imgstr + BitmapUtils.bitmapToString(bitmaps.get(i)) + ",";
					else
						imgstr = imgstr + BitmapUtils.bitmapToString(bitmaps.get(i));
				}
				if ("未完成".equals(tvTaskStatus.getText().toString())) {
					showMessage(getString(R.string.note_choose_states));

				} else {
					if (!imgstr.isEmpty()) {
						uploadPicture(imgstr);
					} else {
						submitTask();
					}
				}

			} else {
				// With a "user" extra, neither photos nor the status check apply.
				submitTask();
			}

		} else if (view.getId() == R.id.tv_task_leave) {
			Intent intent = new Intent(this, LeaveActivity.class);
			intent.putExtra("taskId", taskId);
			startActivity(intent);

		}
	}

	/**
	 * Maps the displayed status text to a server code: "已完成" gives "0", "进行中" gives "4", and any
	 * other text gives an empty string. It then posts to the same task-fields endpoint that
	 * markTaskFinished uses, and the reply goes to FinishOnSuccessListener.
	 */
	final void submitTask() {
		String taskStatus = "";
		if ("已完成".equals(tvTaskStatus.getText().toString())) {
			taskStatus = "0";
		} else if ("进行中".equals(tvTaskStatus.getText().toString())) {
			taskStatus = "4";
		}
		String url = "http://api.example/party_building/setTaskFields.app";
		TaskHistoryRequest request = null;
		// A "user" caller always sends status "0" and no feedback text; otherwise the mapped
		// status and the feedback field are sent.
		if (getIntent().getStringExtra("user") != null) {
			request = new TaskHistoryRequest(taskId, null, "0", null,
					AppSettings.getUserId());
			sendSubmitRequest(url, request);
		} else {
			request = new TaskHistoryRequest(taskId, null, taskStatus,
					etFeedback.getText().toString(), AppSettings.getUserId());
			sendSubmitRequest(url, request);
		}
	}

	/**
	 * Creates the popup once and reuses it. The isShowing check prevents a second show while it is
	 * open, and a fresh layout is inflated for each show.
	 */
	private void showSharePopup() {
		if (null == sharePopup) {
			sharePopup = new PhotoPopup(this, new TaskDetailClickListener2(
					this));
		}
		if (!sharePopup.isShowing()) {
			View root = getLayoutInflater().inflate(
					R.layout.layout_pickphoto_popup, null);
			sharePopup.show(root);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		Intent intent = getIntent();
		// Extras may be absent; the comparisons below call equals on the constant, so missing
		// values fall through to the other branches.
		if (intent != null) {
			taskType = intent.getStringExtra("extra_task_type");
			taskId = intent.getStringExtra("extra_task_id");
			taskFirst = intent.getStringExtra("extra_task_first");
		}

		// Views must be bound before the branches below use them.
		getActivity();
		// Type "1" is the editable flow: sign-in is shown and feedback can be typed. A first visit
		// ("Y") marks the task instead of loading it here.
		if ("1".equals(taskType)) {
			layoutSignIn.setVisibility(View.VISIBLE);
			etFeedback.setEnabled(true);
			if ("Y".equals(taskFirst)) {
				markTaskFinished();
			} else
				loadTask(true);

		} else {
			// Every other type is read-only: feedback is disabled and greyed out. Sign-in appears
			// only with a "user" extra, and in that case a first visit is also marked before the
			// task loads.
			tvTitle.setText(getString(R.string.party_case));
			etFeedback.setEnabled(false);
			etFeedback.setHint("");
			etFeedback.setTextColor(this.getResources().getColor(
					R.color.color_b6));
			if (getIntent().getStringExtra("user") != null) {
				if ("Y".equals(taskFirst)) {
					markTaskFinished();
				}
				btnSignIn.setVisibility(View.VISIBLE);
				layoutSignIn.setVisibility(View.VISIBLE);
				btnSignIn.setText("签到");
				ivTaskImage.setVisibility(View.GONE);
			} else {
				btnSignIn.setVisibility(View.GONE);
				layoutSignIn.setVisibility(View.GONE);
			}
			tvTaskAction.setVisibility(View.GONE);
			loadTask(true);
		}
	}

	/**
	 * Posts the task id with "N" in the second field and the user id, using the 5-second retry
	 * policy, then shows progress; SimpleResponseListener handles the reply.
	 */
	private void markTaskFinished() {
		String url = "http://api.example/party_building/setTaskFields.app";
		TaskHistoryRequest request = new TaskHistoryRequest(taskId, "N", null,
				null, AppSettings.getUserId());
		sendRetryRequest(url, request);
		showProgress(getString(R.string.zr_loading));
	}

	/**
	 * index is not sent to the server; it only reaches DeletePictureListener through sendRequest.
	 */
	void deletePicture(int index, String fileId) {
		String url = "http://api.example/party_building/doDelPic.app";
		PicIdRequest picIdRequest = new PicIdRequest(fileId);
		sendRequest(index, url, picIdRequest);
	}

	/**
	 * Posts the JSON body as a string and parses the reply with RawResponseType. The timeout is
	 * 5000 ms per attempt, with Volley's default retry count and backoff multiplier.
	 */
	private void sendRequest(int index, String url, JSONObject object) {
		RawResponseType type = new RawResponseType(this);
		ApiRequest request = new ApiRequest<>(Method.POST, url,
				object.toString(), null, null, type.getType(),
				new DeletePictureListener(this, index), errorListener,
				requestTag);
		DefaultRetryPolicy policy = new DefaultRetryPolicy(
				5000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setRetryPolicy(policy);
		volleyQueue.add(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The picker's static state outlives this activity, so its bitmaps are recycled and the
		// lists emptied here. pickedBitmap is also set to null so that a later activity does not
		// recycle it again.
		for (int i = 0; i < SelectedPhotos.selectedItems.size(); i++) {
			Bitmap locBitmap = SelectedPhotos.selectedItems.get(i).getBitmap();
			locBitmap.recycle();
		}
		if (AlbumActivity.pickedBitmap != null) {
			AlbumActivity.pickedBitmap.recycle();
			AlbumActivity.pickedBitmap = null;
		}
		for (int i = 0; i < bitmaps.size(); i++) {
			bitmaps.get(i).recycle();
		}
		SelectedPhotos.selectedItems.clear();
		bitmaps.clear();
		System.gc();
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request 1 with its first permission granted opens the album with multi-select allowed,
		// under request 1000, which onActivityResult handles; a denial or an empty result does
		// nothing.
		if (requestCode == 1
				&& grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(this, AlbumActivity.class);
			intent.putExtra("extra_choose_only_one", false);
			startActivityForResult(intent, 1000);
		}

	}

	/**
	 * popupProgress is a boxed Boolean that is unboxed in the if, so it must not be null; the
	 * callers here pass true. The request is queued before the progress dialog shows.
	 */
	void loadTask(final Boolean popupProgress) {
		String url = "http://api.example/party_building/doGetTask.app";
		TaskIdRequest request = new TaskIdRequest(taskId);
		sendTaskRequest(url, request);
		if (popupProgress) {
			showProgress(getString(R.string.zr_loading));
		}
	}

	private void sendTaskRequest(String url, JSONObject object) {
		// The reply is parsed with TaskDetailResponseType2 and delivered to
		// TaskDetailResponseListener2, which is given this activity.
		Type respType = new TaskDetailResponseType2(this).getType();
		ApiRequest request = new ApiRequest<>(
				Method.POST, url, object.toString(), null, null,
				respType, new TaskDetailResponseListener2(this),
				errorListener, requestTag);
		DefaultRetryPolicy policy = new DefaultRetryPolicy(
				5000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setRetryPolicy(policy);
		volleyQueue.add(request);
	}

	/**
	 * Unlike sendRequest, this sets no retry policy, so Volley's default applies. It is used for
	 * the picture upload, whose reply goes to ActionCompleteListener.
	 */
	private void sendPlainRequest(String url, JSONObject object) {
		Type respType = new ObjectResponseTypeB(this).getType();
		ApiRequest request = new ApiRequest<>(Method.POST, url,
				object.toString(), null, null, respType,
				new ActionCompleteListener(this), errorListener, requestTag);
		volleyQueue.add(request);
	}

	/**
	 * Also keeps Volley's default retry policy; FinishOnSuccessListener handles the submit reply.
	 */
	private void sendSubmitRequest(String url, JSONObject object) {
		Type respType = new ObjectResponseTypeC(this).getType();
		ApiRequest request = new ApiRequest<>(Method.POST, url,
				object.toString(), null, null, respType,
				new FinishOnSuccessListener(this), errorListener, requestTag);
		volleyQueue.add(request);
	}

	/**
	 * Sends the comma-joined picture string with the task id, the "jpg" type and mUploadKey, then
	 * shows progress.
	 */
	private void uploadPicture(String image) {
		String url = "http://api.example/party_building/doUploadPic.app";
		TaskFileStartRequest request = new TaskFileStartRequest(image, taskId,
				"jpg", mUploadKey);
		sendPlainRequest(url, request);
		showProgress(getString(R.string.zr_loading));
	}

	/**
	 * Used by markTaskFinished, with the same 5-second policy, ObjectResponseType and
	 * SimpleResponseListener.
	 */
	private void sendRetryRequest(String url, JSONObject object) {
		Type respType = new ObjectResponseType(this).getType();
		ApiRequest request = new ApiRequest<>(Method.POST, url,
				object.toString(), null, null, respType,
				new SimpleResponseListener(this), errorListener, requestTag);
		DefaultRetryPolicy policy = new DefaultRetryPolicy(
				5000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setRetryPolicy(policy);
		volleyQueue.add(request);
	}

}
