/*
 * Volley request that sends an encrypted JSON body, decrypts the reply and parses it into T, while
 * also acting on session-expiry codes and version data found in each reply. The constructor
 * encodes the body through RequestEncoder; parseNetworkResponse takes the "body" field of the
 * reply, AES-decrypts it with the stored session key, and deserializes either the whole text or
 * one member. After parsing, retCode -101 or -103 clears the stored session and posts a
 * MessageDialogRunnable to the UI thread, and newVersion data updates AppSettings and may post a
 * ShowUpdateRunnable. The dialog field is shared with MessageDialogRunnable and its click
 * listeners, which create and dismiss it.
 */
package com.dj.net;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.dj.R;
import com.dj.activity.BaseActivity;
import com.dj.prefs.AppSettings;
import com.dj.utils.AppVersion;
import com.dj.utils.JsonUtil;
import com.dj.utils.encryption.AesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest<T> extends JsonRequest<T> {

	public static final String TAG = ApiRequest.class.getSimpleName();
	private String body;
	private Gson gson;
	private Class<T> responseClass;
	/**
	 * Null means the whole reply is parsed with responseType; otherwise only this member of the
	 * reply is parsed with responseClass.
	 */
	private String dataKey;
	private Type responseType;

	/**
	 * Created and shown by MessageDialogRunnable, dismissed by its button listeners.
	 */
	AlertDialog dialog = null;

	public ApiRequest(int method, String url, String body, String dataKey, Class<T> responseClass,
			Type responseType, Response.Listener<T> listener, Response.ErrorListener errorListener, Object tag) {
		// The body is encoded before the superclass receives it, so the bytes sent are the
		// encrypted wrapper, not the raw body.
		super(method, url, RequestEncoder.encode(body), listener, errorListener);
		this.body = body;
		this.responseClass = responseClass;
		this.dataKey = dataKey;
		this.responseType = responseType;
		this.gson = new Gson();
		// A 60-second timeout with zero retries and zero backoff, so a timed-out request is not
		// resent.
		setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, 0));
		// A tag lets callers cancel this request through the queue's cancelAll(tag).
		if (tag != null) {
			setTag(tag);
		}
	}

	/**
	 * Sets the reminder flag when the server version differs from the stored one, then stores the
	 * new version and APK URL; e.g. stored "1.2" and server "1.3" set the flag and store "1.3". An
	 * update status of "1" posts the update dialog to the UI thread.
	 */
	private void handleVersionInfo(JSONObject result) throws JSONException {
		if (!AppSettings.getApkVersionAtServer().equals(result.getJSONObject("newVersion").getString("version"))) {
			AppSettings.setVersionUpdateRemindState(true);
		}
		String updateApp = result.getJSONObject("newVersion").getString("updateApp");
		String updateNote = result.getJSONObject("newVersion").getString("updateNote");
		AppSettings.setApkVersionAtServer(result.getJSONObject("newVersion").getString("version"));
		AppSettings.setApkURL("http://party-portal.example/"
				+ result.getJSONObject("newVersion").getString("appUpload"));
		if ("1".equals(result.getJSONObject("newVersion").getString("status"))) {
			BaseActivity.instance.runOnUiThread(new ShowUpdateRunnable(this,updateApp,updateNote));
		}
	}

	/**
	 * Only the builder is prepared here; creating and showing the non-cancelable dialog happens on
	 * the UI thread in MessageDialogRunnable.
	 */
	private void showErrorDialog(String retMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.instance);
		builder.setIcon(R.drawable.dialog_error_icon);
		builder.setTitle("");
		builder.setCancelable(false);
		builder.setMessage(retMsg);
		BaseActivity.instance.runOnUiThread(new MessageDialogRunnable(this,builder,retMsg));
	}

	/**
	 * Resets every stored profile field to an empty or default value and re-enables both tip
	 * flags.
	 */
	private void clearSession() {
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
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The reply is a JSON envelope whose "body" string holds ciphertext, decrypted with
			// the same session key RequestEncoder uses.
			String encoded = new String(response.data,"utf-8");
            JSONObject response_object = new JSONObject(encoded);
            encoded = response_object.getString("body");
			String t = AesUtil.decrypt(encoded, AppSettings.getSessionKey());
			Log.i(TAG, "<parseNetworkResponse> -- json = " + t);
			Object obj = null;
			// For example, a dataKey of "list" deserializes only the "list" member into
			// responseClass.
			if (dataKey == null)
				obj = JsonUtil.fromJson2(t, responseType);
			else {
				JsonObject jsonObject = gson.fromJson(t, JsonObject.class);
				obj = gson.fromJson(jsonObject.get(dataKey), responseClass);
			}
			// Status and version handling has its own catch: a missing retCode or newVersion field
			// only prints a stack trace, and the parsed object is still returned as a success.
			try {
				JSONObject result = new JSONObject(t);
				String ret_code = result.getString("retCode");
				String ret_msg = result.getString("retMsg");
				AppSettings.setRetCode(ret_code);
				// Codes -101 and -103 end the session. debugMode acts as a once-only guard: the
				// first such reply shows the dialog, and later ones skip it until a dialog button
				// resets the flag. Version handling is skipped, but the parsed object is still
				// delivered.
				if ("-101".equals(ret_code) || "-103".equals(ret_code)) {
					if (BaseActivity.debugMode == false) {
						AppSettings.setOffline(true);
						BaseActivity.debugMode = true;
						clearSession();
						showErrorDialog(ret_msg);
					}
					return Response.success((T) obj, HttpHeaderParser.parseCacheHeaders(response));
				}
				// When updateApp is "1", version info is handled on every reply; otherwise it is
				// handled once per new version, tracked through tipsUpdateVersion, e.g. a stored
				// "1.3" with server "1.3" is skipped.
				if (!result.isNull("newVersion")) {
					if ("1".equals(result.getJSONObject("newVersion").getString("updateApp"))) {
						handleVersionInfo(result);
					} else {
						if (!AppSettings.getTipsUpdateVersion().equals(result
								.getJSONObject("newVersion").getString("version"))) {
							AppSettings.setTipsUpdateVersion(result.getJSONObject(
									"newVersion").getString("version"));
							handleVersionInfo(result);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return Response.success((T) obj, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "<parseNetworkResponse> -- UnsupportedEncodingException");
			e.printStackTrace();
			// Decoding and parsing failures become a ParseError, which Volley delivers to the
			// error listener.
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			Log.e(TAG, "<parseNetworkResponse> -- JsonSyntaxException");
			e.printStackTrace();
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}

	@Override
	public Map<String, String> getHeaders() {
		// Headers are built on each call, so userId and sessionId reflect the stored login state
		// at send time.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("dataType", "json");
		headers.put("x-form-id", "FAKEFORM");
		headers.put("X-Requested-With", "XMLHttpRequest");
		headers.put("Content-Type", "text/plain; charset=UTF-8");
		headers.put("appId", "com.party.and");
		headers.put("userId", AppSettings.getUserId());
		headers.put("sessionId", AppSettings.getSessionId());
		headers.put("currVersion", AppVersion.getVersionName(BaseActivity.instance));
		return headers;
	}

}
