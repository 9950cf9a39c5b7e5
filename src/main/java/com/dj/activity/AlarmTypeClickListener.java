/*
 * Clears an alarm setting when its type is clicked, both in the row list and in the activity's own
 * copies of those values, then pushes the list back to the adapter so the display updates.
 */
package com.dj.activity;

import com.dj.adapter.AlarmActionListener;

class AlarmTypeClickListener implements AlarmActionListener {

    final MyScheduleAlarmActivity activity;

    AlarmTypeClickListener(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeClick(String type) {
        // The code uses row 0 for "time" and row 1 for any other type, so alarms must hold at
        // least two entries.
        if ("time".equals(type)) {
            activity.alarms.get(0).setShowAlarm("N");
            activity.alarms.get(0).setAlarm("");
            activity.alarms.get(0).setmAdvAlarm("");
            activity.alarms.get(0).setVibrate("N");
            activity.alarm = "";
            activity.showAlarm = "N";
            activity.vibrate = "N";
            activity.advAlarm = "";
        } else {
            activity.alarms.get(1).setmSign("0");
            activity.label = "0";
        }
        activity.alarmAdapter.setAlarms(activity.alarms);
    }
}
