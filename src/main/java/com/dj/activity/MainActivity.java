/*
 * Hosts the main screen: three fragments are built once in onCreate and switched by hide/show
 * inside R.id.content, and the title bar widgets are reset for each tab. Each network call follows
 * one pattern: a request bean built from AppSettings values is posted through an ApiRequest with
 * its own type token and listener class, given a retry policy, and added to volleyQueue under
 * requestTag. onCreate runs the version check once, and onResume fetches schedule info on every
 * return while a logged-in user is not offline. The location tab and its permission result are
 * linked by request code 0x64.
 */
package com.dj.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.fragment.InfoFragment;
import com.dj.fragment.PartyResponsibleFragment;
import com.dj.fragment.PersonalFragment;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.BranchRequest;
import com.dj.net.bean.request.RegisterIdRequest;
import com.dj.net.bean.request.UserQueryRequest;
import com.dj.net.bean.request.UserRequest;
import com.dj.net.bean.request.VersionCheckRequest;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;
import com.dj.net.bean.response.PersonalCenterResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.dj.prefs.AppSettings;
import com.dj.utils.AppVersion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Fragment now on screen; showFragment hides it before showing or adding the next one. It is
	 * null only until the first showFragment call in onCreate.
	 */
	private Fragment currentFragment;
	/**
	 * Assigned in onCreate before the first showFragment call, which dereferences it.
	 */
	private android.support.v4.app.FragmentManager fragmentManager = null;
	/**
	 * Tab fragments in click order: indexes 0, 1 and 2 match main_item_one, main_item_two and
	 * main_item_three in onClick.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
	 * the first press always show the toast.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static MainActivity instance2;

	/**
	 * Fills fragments once. It must run before any fragments.get(i) call, or get throws
	 * IndexOutOfBoundsException.
	 */
	private void getActivity() {
		fragments.add(new PartyResponsibleFragment());
		fragments.add(new InfoFragment());
		fragments.add(new PersonalFragment());

	}

	/**
	 * Posts the platform label "Android" with the installed version name; ObjectResponseListener
	 * handles the reply.
	 */
	private void checkAppVersion() {
		String url = "http://api.example/party_building/getAppVersionInfo.app";
		VersionCheckRequest jsonBody = new VersionCheckRequest("Android",
				AppVersion.getVersionName(this));

		requestAppVersion(url, jsonBody);
	}

	/**
	 * Package-private; posts the stored branch id, and LatestAlarmListener handles the reply.
	 */
	final void loadLatestAlarm() {
		String url = "http://api.example/party_building/getLatestAlarm.app";
		BranchRequest jsonBody = new BranchRequest(AppSettings.getBranchId());

		requestLatestAlarm(url, jsonBody);
	}

	final void loadUserInfo() {
		String url = "http://api.example/party_building/getUserInfo.app";
		UserRequest jsonBody = new UserRequest(AppSettings.getUserId());

		requestUserInfo(url, jsonBody);
		// The dialog is shown after queuing because Volley delivers the reply later, on the main
		// thread.
		showLoading(getString(R.string.prompt_loading));
	}

	/**
	 * Posts the user id with the stored registration id. onResume calls this only while
	 * getRegisterJG returns "false".
	 */
	private void retryFailedRequest() {
		String url = "http://api.example/party_building/doRetry.app";
		RegisterIdRequest jsonBody = new RegisterIdRequest(
				AppSettings.getUserId(), AppSettings.getRegistrationId());

		postRetry(url, jsonBody);
	}

	private void requestScheduleInfo(String url, JSONObject jsonBody) {
		// The type token carries the full generic type BaseResponse<UserScheduleInfoResponse> to
		// ApiRequest, which a plain Class object cannot express.
		final Type type = new UserScheduleInfoTypeToken(this).getType();

		ApiRequest<BaseResponse<UserScheduleInfoResponse>> request = new ApiRequest<BaseResponse<UserScheduleInfoResponse>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new UserScheduleInfoListener(this), errorListener, requestTag);

		// DefaultRetryPolicy(5000, 1, 1f) allows one retry with a 5000 ms first timeout. A backoff
		// of 1 doubles it, so the retry waits 5000 + 5000×1 = 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}

	private void requestAppVersion(String url, JSONObject jsonBody) {
		final Type type = new ObjectResponseTypeToken(this).getType();

		ApiRequest<BaseResponse<Object>> request = new ApiRequest<BaseResponse<Object>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new ObjectResponseListener(this), errorListener, requestTag);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}

	private void requestLatestAlarm(String url, JSONObject jsonBody) {
		final Type type = new LatestAlarmTypeToken(this).getType();

		ApiRequest<BaseResponse<GetLatestAlarmResponse>> request = new ApiRequest<BaseResponse<GetLatestAlarmResponse>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new LatestAlarmListener(this), errorListener, requestTag);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}

	private void requestUserInfo(String url, JSONObject jsonBody) {
		final Type type = new PersonalCenterTypeToken(this).getType();

		ApiRequest<BaseResponse<PersonalCenterResponse>> request = new ApiRequest<BaseResponse<PersonalCenterResponse>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new PersonalCenterCallback(this), errorListener, requestTag);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}

	private void postRetry(String url, JSONObject jsonBody) {
		final Type type = new MainLogoutTypeToken(this).getType();

		ApiRequest<BaseResponse<Object>> request = new ApiRequest<BaseResponse<Object>>(
				Method.POST, url, jsonBody.toString(), null, null, type,
				new MainLogoutCallback(this), errorListener, requestTag);

		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
		volleyQueue.add(request);
	}

	/**
	 * Adds a fragment on its first show and only hides/shows it afterwards, so each tab keeps its
	 * views between switches. The else branch relies on currentFragment being set, which holds
	 * because the first call always takes the add path.
	 */
	public void showFragment(Fragment mFragment) {
		android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();

		if (!mFragment.isAdded()) {
			if (currentFragment != null)
				ft.hide(currentFragment).add(R.id.content, mFragment).commit();
			else
				ft.add(R.id.content, mFragment).commit();
		} else {
			ft.hide(currentFragment).show(mFragment).commit();
		}

		// Recorded at once even though commit runs asynchronously; the next call hides this
		// fragment.
		currentFragment = mFragment;
	}

	@Override
	protected String getTitleText() {
		return this.getResources().getString(R.string.radio_task);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_item_one) {
			showFragment(fragments.get(0));
			titleView.setText(this.getResources().getString(R.string.radio_task));
			rightImageOne.setVisibility(View.VISIBLE);
			backContainer.setVisibility(View.INVISIBLE);
			rightTextView.setVisibility(View.GONE);
		} else if (v.getId() == R.id.main_item_two) {
			// The second tab needs a logged-in user. An empty user id opens LoginActivity and
			// finishes this activity.
			String uid = AppSettings.getUserId();

			if (uid.isEmpty()) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				finish();
			} else {
				// A stored GPS flag skips the runtime check. Otherwise location permission is
				// requested with code 0x64, or the flag is stored when permission is already
				// granted.
				if (AppSettings.getGpsPermission()) {
					showFragment(fragments.get(1));
					titleView.setText(this.getResources().getString(R.string.title_nearby));
					rightImageOne.setVisibility(View.GONE);
					backContainer.setVisibility(View.GONE);
					rightTextView.setVisibility(View.VISIBLE);
				} else {
					if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0x64);
					} else {
						AppSettings.setGpsPermission(true);

						showFragment(fragments.get(1));
						titleView.setText(this.getResources().getString(R.string.title_nearby));
						rightImageOne.setVisibility(View.GONE);
						backContainer.setVisibility(View.GONE);
						rightTextView.setVisibility(View.VISIBLE);
					}
				}
			}
		} else if (v.getId() == R.id.main_item_three) {
			showFragment(fragments.get(2));
			titleView.setText(this.getResources().getString(R.string.radio_profile));
			rightImageOne.setVisibility(View.GONE);
			backContainer.setVisibility(View.GONE);
			rightTextView.setVisibility(View.GONE);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance2 = this;

		setContentView(R.layout.activity_main);

		// Must run before any AppSettings getter; onClick and onResume read it later.
		AppSettings.init(getApplication(), "dj_user_sharedPreferences");

		fragmentManager = getSupportFragmentManager();

		// The fragments must exist before showFragment(fragments.get(0)).
		getActivity();

		showFragment(fragments.get(0));

		checkAppVersion();
	}

	@Override
	protected void onDestroy() {
		// Clears the stored head portrait each time the main screen is destroyed.
		AppSettings.setHeadPortrait("");
		super.onDestroy();
	}

	@Override
	public boolean isRightImageFourEnabled() {
		backContainer.setVisibility(View.INVISIBLE);

		// Returning true reports the extra right image as enabled; its click action is a
		// MainStartNavigator bound to this activity.
		setRightAction(new MainStartNavigator(MainActivity.this));

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown = false;
		// Double press to exit. Example: presses at t=10000 and t=11500 are 1500 ms apart, so the
		// second finishes the activity. Presses at t=10000 and t=12500 are 2500 ms apart, so the
		// second only shows the toast again and records 12500. Repeat events from holding the key
		// go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				showToast(getString(R.string.exit_toast));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				MainActivity.this.finish();
			}

			// The back key is consumed in both cases, so the default finish never runs on the
			// first press.
			onKeyDown = true;
		} else {
			onKeyDown = super.onKeyDown(keyCode, event);
		}
		return onKeyDown;
	}

	@Override
	public boolean isRightTextViewEnabled() {
		backContainer.setVisibility(View.INVISIBLE);

		// The right text view's action is a SharedLocationPermission bound to this activity.
		setRightAction(new SharedLocationPermission(MainActivity.this));

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// Matches the 0x64 request made from the second tab in onClick and opens that tab with
			// the same title bar setup.
			case 0x64:
				AppSettings.setGpsPermission(true);
				showFragment(fragments.get(1));
				titleView.setText(this.getResources().getString(R.string.title_nearby));
				rightImageOne.setVisibility(View.GONE);
				backContainer.setVisibility(View.GONE);
				rightTextView.setVisibility(View.VISIBLE);
				break;
			// Stores the GPS flag, then acts only on a granted first result. If the tip flag is
			// on, it shows a two-button prompt through loadingView whose confirm goes to
			// ShareLocationClickListener; otherwise it opens SharedLocationActivity directly.
			case 0xc8:
				AppSettings.setGpsPermission(true);

				// grantResults is empty when the permission request was interrupted
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (AppSettings.getShowShareLocationTips()) {
						loadingView.showTwoButtons("系统提示",
								"系统不会以任何形式泄漏您的个人信息", "取消", "继续共享", null,
								new ShareLocationClickListener(this));
					} else {
						Intent intent = new Intent();
						intent.setClass(MainActivity.this, SharedLocationActivity.class);
						startActivity(intent);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, including the first after onCreate, but only for a logged-in user
		// with the offline flag off.
		if (!AppSettings.getUserId().isEmpty() && !AppSettings.getOffline()) {
			String url = "http://api.example/party_building/getUserScheduleInfo.app";
			UserQueryRequest jsonBody = new UserQueryRequest(
					AppSettings.getUserId());

			requestScheduleInfo(url, jsonBody);

			// Only the exact stored string "false" triggers the retry post. Any other value,
			// including an empty one, skips it.
			if ("false".equals(AppSettings.getRegisterJG())) {
				retryFailedRequest();
			}
		}
	}
}
