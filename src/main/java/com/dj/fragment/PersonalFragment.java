/*
 * Profile screen with views for the user's name, organization, phone, level badge, avatar and app
 * version, and rows for update check, about, real-name, password and logout. When resumed or
 * shown, and neither offline nor hidden, it does one of two things. With no user id stored, it
 * resets everything through logout; otherwise it requests user info and schedule and shows the
 * logout row. Update checks compare versions already saved in AppSettings, and a permission result
 * with code 2 downloads the APK to the temp directory. Requests reply to listener classes that
 * hold this fragment.
 */
package com.dj.fragment;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.dj.R;
import com.dj.activity.AboutActivity;
import com.dj.activity.BaseActivity;
import com.dj.activity.LoginActivity;
import com.dj.activity.PersonalModifyPasswordActivity;
import com.dj.activity.RealNameActivity;
import com.dj.alarm.AlarmScheduler;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.UserQueryRequest;
import com.dj.net.bean.request.UserRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.AppVersion;
import com.dj.utils.Logger;
import com.dj.utils.StringUtils;
import com.dj.utils.TempPaths;
import com.dj.utils.VersionUtil;
import com.dj.utils.file.FileUtil;
import com.dj.views.RoundImageView;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class PersonalFragment extends BaseFragment implements View.OnClickListener {

	LinearLayout logoutButton;
	TextView nameText;
	TextView phoneText;
	View dividerTop, dividerBottom;
	private LinearLayout realNameRow;
	private LinearLayout passwordRow;
	private LinearLayout updateRow;
	private LinearLayout aboutRow;
	TextView orgText;
	TextView badgeText;
	RoundImageView avatarView;
	private TextView versionText;
	/**
	 * Handle of the running APK download; it stays null until downloadApk runs, and onDestroy
	 * checks it.
	 */
	private HttpHandler downloadHandler;
	/**
	 * Holds the last value from onHiddenChanged; onResume does no loading while it is true.
	 */
	private Boolean hidden = false;

	private void postUserInfoRequest(String url, JSONObject json) {
		Type type = new PersonalCenterTypeToken(this).getType();
		ApiRequest request = new ApiRequest<>(
				1, url, json.toString(), null, null, type,
				new PersonalCenterListener(this), errorListener, requestTag);
		// Gives a 5000 ms timeout and one retry, whose timeout grows by 5000 × 1.0 to 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
		requestQueue.add(request);
	}

	private void postScheduleRequest(String url, JSONObject json) {
		Type type = new UserScheduleInfoTypeToken(this).getType();
		ApiRequest request = new ApiRequest<>(
				1, url, json.toString(), null, null, type,
				new UserScheduleInfoListener(this), errorListener, requestTag);
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
		requestQueue.add(request);
	}

	private void loadUserInfo() {
		String url = "http://api.example/party_building/getUserInfo.app";
		postUserInfoRequest(url, new UserRequest(AppSettings.getUserId()));
		// The wait dialog goes up after queueing; on failure RequestErrorListener dismisses it.
		showMessage(getString(R.string.wait));
	}

	/**
	 * Makes no network call: it compares the installed version name with the server version
	 * already stored in AppSettings. A positive compareVersion result offers the update through a
	 * footer button; zero or less only shows a toast. The checking message is dismissed before the
	 * comparison.
	 */
	private void checkUpdate() {
		showMessage("正在检查更新");
		String version = AppVersion.getVersionName(getActivity());
		String lastVersion = AppSettings.getApkVersionAtServer();
		dismissDialogs();
		
		if (AppVersion.compareVersion(lastVersion, version) > 0) {
			showFooterButton("检测到有新版" + lastVersion + "，是否更新？",
					new ApkUpdateClickListener(this));
		} else {
			showToast("当前已是最新版本");
		}
	}

	/**
	 * Resets every stored user setting to empty or default, turns the tips back on, turns off
	 * debug mode, cancels the scheduled alarm and blanks the profile views. It also runs on every
	 * resume or show without a user id, so it must work when nobody is logged in.
	 */
	final void logout() {
		AppSettings.setUserId("");
		AppSettings.setRank(0);
		AppSettings.setName("");
		AppSettings.setPhone("");
		AppSettings.setCardNo("");
		AppSettings.setIdNo("");
		AppSettings.setSystemTime("");
		AppSettings.setAuthentication("");
		AppSettings.setBranchId("");
		AppSettings.setPermission("");
		AppSettings.setOrganizeId("");
		AppSettings.setPartyUser("");
		AppSettings.setDate("");
		AppSettings.setSearchHistory("");
		AppSettings.setOffline(false);
		AppSettings.setShowMyReadTips(true);
		AppSettings.setShowShareLocationTips(true);
		AppSettings.setHeadPortrait("");
		BaseActivity.debugMode = false;
		AlarmScheduler.cancelAlarm(getActivity());
		avatarView.setImageResource(R.drawable.avatar_default);
		logoutButton.setVisibility(View.INVISIBLE);
		dividerTop.setVisibility(View.INVISIBLE);
		dividerBottom.setVisibility(View.INVISIBLE);
		nameText.setText("");
		badgeText.setVisibility(View.GONE);
		orgText.setText("");
		phoneText.setText("");
	}

	private void loadSchedule() {
		String url = "http://api.example/party_building/getUserScheduleInfo.app";
		postScheduleRequest(url, new UserQueryRequest(AppSettings.getUserId()));
	}

	/**
	 * Starts the download with xUtils HttpUtils into sFile and keeps the returned handler for
	 * onDestroy; ApkDownloadCallback receives its results.
	 */
	protected void downloadApk(String url, String sFile) {
		Logger.debug("sFile=" + sFile);
		HttpUtils httpUtils = new HttpUtils();
		downloadHandler = httpUtils.download(url, sFile, true, true,
				new ApkDownloadCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		// Update check and About work without login; every other view needs a stored user id and
		// leads to login otherwise.
		if (arg0.getId() == R.id.vCheckUpdate) {
			checkUpdate();
			return;
		}
		if (arg0.getId() == R.id.vAbout) {
			intent.setClass(getActivity(), AboutActivity.class);
			startActivity(intent);
			return;
		}

		if (AppSettings.getUserId().isEmpty()) {
			intent.setClass(getActivity(), LoginActivity.class);
			startActivity(intent);
		} else {
			if (arg0.getId() == R.id.vRealName) {
				intent.setClass(getActivity(), RealNameActivity.class);
				startActivity(intent);
			}
			if (arg0.getId() == R.id.vModifyPassword) {
				intent.setClass(getActivity(),
						PersonalModifyPasswordActivity.class);
				startActivity(intent);
			}
			// Picking an avatar needs external-storage write permission. Without it, the
			// permission is requested with code 1 and onRequestPermissionsResult opens the album
			// on grant. The album is started for result with code 1 and extra_choose_only_one set
			// to true.
			if (arg0.getId() == R.id.user_photo) {
				int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
						permission.WRITE_EXTERNAL_STORAGE);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					requestPermissions(new String[] { permission.WRITE_EXTERNAL_STORAGE }, 1);
				}else {
				intent.setClass(getActivity(), AlbumActivity.class);
				intent.putExtra("extra_choose_only_one", true);
				startActivityForResult(intent, 1);
				}
			}
			// Logout is only confirmed here; PersonalMenuClickListener receives the answer.
			if (arg0.getId() == R.id.vLogout) {
				showFooterButton("确定要退出当前账号？",
						new PersonalMenuClickListener(this));
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal, null);

		realNameRow = (LinearLayout) view.findViewById(R.id.vRealName);
		passwordRow = (LinearLayout) view.findViewById(R.id.vModifyPassword);
		updateRow = (LinearLayout) view.findViewById(R.id.vCheckUpdate);
		aboutRow = (LinearLayout) view.findViewById(R.id.vAbout);
		avatarView = (RoundImageView) view.findViewById(R.id.user_photo);
		nameText = (TextView) view.findViewById(R.id.txt_name);
		orgText = (TextView) view.findViewById(R.id.txt_org_name);
		versionText = (TextView) view.findViewById(R.id.txt_version);
		phoneText = (TextView) view.findViewById(R.id.txt_phone);
		badgeText = (TextView) view.findViewById(R.id.txt_level);
		logoutButton = (LinearLayout) view.findViewById(R.id.vLogout);
		dividerTop = (View) view.findViewById(R.id.divider_top);
		dividerBottom = (View) view.findViewById(R.id.divider_bottom);
		versionText.setText("V" + VersionUtil.getAppVersionName(getActivity()));
		updateRow.setOnClickListener(this);
		aboutRow.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		realNameRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The handler is touched only if a download was started.
		if (downloadHandler != null) {
			Logger.debug("isCancelled=" + downloadHandler.d());
			downloadHandler.a();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// A hidden or offline screen returns before any other step, so an offline user is neither
		// logged out nor reloaded.
		if (hidden) {
			return;
		}
		if (AppSettings.getOffline()) {
			return;
		}
		if (StringUtils.isEmpty(AppSettings.getUserId())) {
			logout();
		} else {
			loadUserInfo();
			loadSchedule();
			logoutButton.setVisibility(View.VISIBLE);
			dividerTop.setVisibility(View.VISIBLE);
			dividerBottom.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 1 comes from the avatar tap; on grant it opens the album the same way onClick does.
		if (requestCode == 1) {
			// an empty result means the permission request was cancelled
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AlbumActivity.class);
				intent.putExtra("extra_choose_only_one", true);
				startActivityForResult(intent, 1);
			}
		}else if (requestCode == 2 ) {
			// Code 2 downloads the APK: any earlier DJ.apk in the temp directory is deleted first,
			// then the file is fetched from the URL stored in AppSettings.
			String urlStr = AppSettings.getApkURL();
			String target = TempPaths.getTempDir(
					getActivity()) +"DJ.apk";
			FileUtil.deleteFile(target);
			downloadApk(urlStr, target);

		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs the same checks as onHiddenChanged in another order; both leave the screen as it is
		// when offline or hidden.
		if (AppSettings.getOffline())
			return;
		if (hidden) {
			return;
		}

		if (StringUtils.isEmpty(AppSettings.getUserId())) {
			logout();
		} else {
			loadUserInfo();
			loadSchedule();
			logoutButton.setVisibility(View.VISIBLE);
			dividerTop.setVisibility(View.VISIBLE);
			dividerBottom.setVisibility(View.VISIBLE);
		}
	}
}
