/*
 * Gives each subclass a shared Volley queue, a request tag, a non-cancelable loading dialog, a
 * confirm dialog and one reusable Toast, all created in onCreate. Requests tagged with requestTag
 * are cancelled in onStop, and both dialogs are closed in onDestroy before the superclass runs.
 */
package com.dj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.dj.prefs.AppSettings;
import com.dj.utils.VolleyHelper;
import com.dj.views.DialogManager;
import com.dj.views.LoadingDialog;

/**
 * 各页签Fragment的基类：网络请求队列、加载框、提示框和Toast
 */
public class BaseFragment extends Fragment {

	protected RequestQueue requestQueue;
	protected Object requestTag;
	protected Response.ErrorListener errorListener = new RequestErrorListener(this);
	protected LoadingDialog progressDialog = null;
	private DialogManager dialogManager = null;
	private Toast toast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestQueue = VolleyHelper.getInstance(getActivity()).getRequestQueue();
		// The fragment itself is the tag, so onStop cancels the requests that subclasses add with
		// requestTag.
		requestTag = this;
		progressDialog = new LoadingDialog(getActivity());
		progressDialog.setCancelable(false);
		dialogManager = new DialogManager(getActivity());
	}

	public void showToast(String msg) {
		// No toast is shown while the stored return code is -101, -103 or -105. Null or empty
		// messages are also dropped.
		if ("-101".equals(AppSettings.getRetCode()) || "-103".equals(AppSettings.getRetCode())
				|| "-105".equals(AppSettings.getRetCode()))
			return;
		if (msg == null || msg.isEmpty())
			return;
		// One Toast is reused: a new message replaces the current text instead of queuing another
		// toast.
		if (toast == null)
			toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
		else
			toast.setText(msg);
		toast.show();
	}

	// 显示加载框
	public void showMessage(String message) {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show2(message);
		}
	}

	public void dismissDialogs() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// 带确定和取消按钮的提示框
	public void showFooterButton(String message, View.OnClickListener listener) {
		dialogManager.showMessage(message, listener);
	}

	public void hideFooter() {
		dialogManager.dismiss();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Fragment停止时，取消网络请求
		VolleyHelper.getInstance(getActivity()).cancelAll(requestTag);
	}

	@Override
	public void onDestroy() {
		dismissDialogs();
		hideFooter();
		super.onDestroy();
	}
}
