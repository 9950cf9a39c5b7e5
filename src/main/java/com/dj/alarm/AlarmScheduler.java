/*
 * Schedules or cancels one wake-up broadcast to CallAlarmReceiver through AlarmManager. Every call
 * builds the same PendingIntent, with request code 0 and the same component. As a result,
 * FLAG_UPDATE_CURRENT replaces the message extra, a new schedule replaces the previous one, and
 * cancelAlarm removes whichever alarm is pending.
 */
package com.dj.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmScheduler {
  private static Calendar calendar = Calendar.getInstance();

  public static void cancelAlarm(Context context) {
    Intent intent = new Intent(context, CallAlarmReceiver.class);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pendingIntent);
  }

  public static void scheduleAlarm(Context context, int hourOfDay, int minute, String message) {
    // Keeps today's date and sets only the time of day, so a time that has already passed today
    // becomes a trigger in the past, which AlarmManager fires at once.
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    Intent intent = new Intent(context, CallAlarmReceiver.class);
    intent.putExtra("message", message);
    AlarmActivity.message = message;
    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    // Schedule the alarm!
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
  }

  public static void scheduleAlarmOnDate(Context context, String date, String message) {
    calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so one is added before comparing it with the month digits in
    // the string.
    int month = calendar.get(Calendar.MONTH) + 1;
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    // date is expected as "yyyy-MM-dd HH:mm..."
    if (year == Integer.parseInt(date.substring(0, 4)) && month == Integer.parseInt(date.substring(5, 7)) && dayOfMonth == Integer.parseInt(
        date.substring(8, 10))) {
      scheduleAlarm(context, Integer.parseInt(date.substring(11, 13)), Integer.parseInt(date.substring(14, 16)), message);
    }
  }
}
