/*
 * Handles the alarm dialog's close button: it stops the ringtone and vibration, then asks the
 * server for the next alarm to schedule.
 */
package com.dj.alarm;

import android.content.DialogInterface;

class AlarmStopListener implements DialogInterface.OnClickListener {
  final AlarmActivity activity;

  AlarmStopListener(AlarmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.player.stop();
    activity.vibrator.cancel();
    activity.fetchLatestAlarm();
  }
}
