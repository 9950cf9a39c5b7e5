/*
 * Handles a failed Volley request for the activity. It dismisses the progress dialog, then chooses
 * a toast text by which Volley error type appears in the error's string form. It then calls
 * onDataReady, so the activity is told the request finished on every failure path.
 */
package com.dj.activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dj.R;

import java.io.UnsupportedEncodingException;

class ErrorResponseListener implements Response.ErrorListener {
  final BaseActivity activity;

  ErrorResponseListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.dismissProgressDialog();
    NetworkResponse response = error.networkResponse;
    if (response != null) {
      try {
        String retError = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    // These contains checks work because Throwable.toString begins with the fully qualified class
    // name; any error that matches none of them gets the generic network-exception message.
    if (error != null && error.toString().contains("com.android.volley.NoConnectionError")) {
      activity.showToast(activity.getString(R.string.please_check_network_connectivity));
    } else if (error != null && error.toString().contains("com.android.volley.ServerError")) {
      activity.showToast(activity.getString(R.string.server_error));
    } else if (error != null && error.toString().contains("com.android.volley.TimeoutError")) {
      activity.showToast(activity.getString(R.string.request_time_out));
    } else {
      activity.showToast(activity.getString(R.string.network_exception));
    }
    activity.onDataReady();
  }
}
