/*
 * Shows a full-screen alarm over the lock screen. On creation it reads the message from its
 * intent, starts the alarm ringtone and repeating vibration, and shows a dialog that cannot be
 * cancelled. The dialog's close button stops the sound and vibration and requests the next alarm;
 * that request's callback reschedules or cancels the alarm and finishes the activity. A wake lock
 * is held from onResume to onPause, and requests tagged with this activity are cancelled in onStop
 * and onDestroy.
 */
package com.dj.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.BranchRequest;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;
import com.dj.utils.VolleyHelper;
import com.dj.views.LoadingDialog;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AlarmActivity extends Activity {
  protected Object requestTag;
  Vibrator vibrator;
  MediaPlayer player = new MediaPlayer();
  /**
   * Static, so AlarmScheduler also writes it when scheduling; onCreate then overwrites it from the
   * intent extra before the dialog reads it.
   */
  public static String message;
  public RequestQueue requestQueue;
  protected LoadingDialog loadingDialog = null;
  protected Response.ErrorListener errorListener = new AlarmErrorListener(this);

  private PowerManager.WakeLock wakeLock;

  final void fetchLatestAlarm() {
    BranchRequest requestBean = new BranchRequest(AppSettings.getBranchId());

    sendRequest("http://portal.example/party_building/getLatestAlarm.app", requestBean);
  }

  private void sendRequest(String requestUrl, JSONObject jsonObject) {
    Type newsListType = new LatestAlarmTypeToken(this).getType();
    ApiRequest<BaseResponse<GetLatestAlarmResponse>> apiRequest = new ApiRequest<>(Request.Method.POST, requestUrl,
        jsonObject.toString(), null, null, newsListType, new LatestAlarmCallback(this), errorListener, requestTag);
    // Sets a 5000 ms initial timeout, one retry and a backoff multiplier of 1.0.
    apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    requestQueue.add(apiRequest);
  }

  private void showAlarmDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("任务提醒!!").setMessage(message)
        .setNegativeButton("关闭", new AlarmStopListener(this));
    // Because the dialog cannot be cancelled, Back or a touch outside cannot dismiss it; only the
    // close button ends the alarm.
    builder.setCancelable(false);
    builder.show();
  }

  private void playRingtone() {
    try {
      player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
      player.prepare();
      player.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startVibration() {
    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    // The first value is a delay and the rest alternate on and off, in milliseconds; a repeat
    // index of 0 loops the pattern until cancel is called.
    long[] pattern = {500, 1000, 500, 1000};
    vibrator.vibrate(pattern, 0);
  }

  protected void dismissLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  private Toast toast;

  protected void showToast(String text) {
    // Null is treated as empty, and empty text shows nothing. A single Toast is reused, so a new
    // message replaces the current text instead of queuing another toast.
    if (text == null) text = "";
    if (!text.isEmpty()) {
      if (toast == null) {
        toast = Toast.makeText(AlarmActivity.this, text, Toast.LENGTH_SHORT);
      } else {
        toast.setText(text);
      }
      toast.show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    AppSettings.init(getApplication(), "dj_user_sharedPreferences");
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setCancelable(false);
    // Using this instance as the tag lets onStop and onDestroy cancel this activity's pending
    // requests by tag.
    requestTag = this;
    requestQueue = VolleyHelper.getInstance(this).getRequestQueue();
    setContentView(R.layout.activity_alarm);
    // These flags let the window show over the keyguard and turn the screen on when the alarm
    // opens.
    this.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
    message = getIntent().getStringExtra("message");
    playRingtone();
    startVibration();
    showAlarmDialog();
  }

  @Override
  protected void onDestroy() {
    dismissLoading();
    VolleyHelper.getInstance(this).cancelAll(requestTag);
    if (vibrator != null) {
      vibrator.cancel();
    }
    player.release();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    releaseWakeLock();
  }

  @Override
  protected void onResume() {
    acquireWakeLock();
    super.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
    VolleyHelper.getInstance(this).cancelAll(requestTag);
  }

  private void releaseWakeLock() {
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
      // Setting the field to null lets acquireWakeLock create a fresh lock on the next resume.
      wakeLock = null;
    }
  }

  private void acquireWakeLock() {
    if (wakeLock == null) {
      PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
      wakeLock = powerManager
          .newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getCanonicalName());
      wakeLock.acquire();
    }
  }
}
