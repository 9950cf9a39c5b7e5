/*
 * Shared Volley error handler for fragment requests. It dismisses any dialog, then picks a toast
 * by matching the error's toString against the class names of no-connection, server and timeout
 * errors. Anything else gets a generic connection-error message.
 */
package com.dj.fragment;

import com.dj.R;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

class RequestErrorListener implements Response.ErrorListener {
	final BaseFragment fragment;

	RequestErrorListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		fragment.dismissDialogs();
		NetworkResponse response = arg0.networkResponse;
		if (response != null) {
			try {
				String error = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Matching is by text and each error prints its own class name, so an AuthFailureError,
		// for example, falls through to the generic message.
		if (arg0 != null && arg0.toString().contains("com.android.volley.NoConnectionError")) {
			fragment.showToast(fragment.getActivity().getString(R.string.network_unstable));
		} else if (arg0 != null && arg0.toString().contains("com.android.volley.ServerError")) {
			fragment.showToast(fragment.getActivity().getString(R.string.service_temporarily_unavailable));
		} else if (arg0 != null && arg0.toString().contains("com.android.volley.TimeoutError")) {
			fragment.showToast(fragment.getActivity().getString(R.string.connection_time_out));
		} else
			fragment.showToast(fragment.getActivity().getString(R.string.connection_error));
	}
}
