/*
 * Forwards the alarm broadcast to AlarmActivity and carries over the broadcast's extras.
 */
package com.dj.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 闹钟到点时由 AlarmManager 触发，打开响铃界面 AlarmActivity。
 */
public class CallAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent alarmIntent = new Intent(context, AlarmActivity.class);
    // A receiver's Context is not an activity, so Android requires NEW_TASK to start an activity
    // from it.
    alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    alarmIntent.putExtras(intent);
    context.startActivity(alarmIntent);
  }
}
