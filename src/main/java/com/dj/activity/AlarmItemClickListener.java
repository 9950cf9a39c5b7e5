/*
 * Opens an editor for the tapped alarm row and waits for a result. A row of type "time" goes to
 * TimeAndReminderActivity with the shown date, the row's alarm and vibrate values and the
 * screen-wide advance alarm. Any other row goes to TaskMarkerActivity with the row's sign passed
 * as "lable".
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlarmItemClickListener implements AdapterView.OnItemClickListener {

    final MyScheduleAlarmActivity activity;

    AlarmItemClickListener(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent();
        if ("time".equals(activity.alarms.get(position).getType())) {
            intent.putExtra("date", activity.dateText.getText().toString());
            intent.putExtra("alarm", activity.alarms.get(position).getAlarm());
            // advAlarm is read from the activity, not the row, so it carries whatever value the
            // screen currently holds.
            intent.putExtra("advAlarm", activity.advAlarm);
            intent.putExtra("vibrate", activity.alarms.get(position).getVibrate());
            intent.setClass(activity, TimeAndReminderActivity.class);
        } else {
            intent.putExtra("lable", activity.alarms.get(position).getmSign());
            intent.setClass(activity, TaskMarkerActivity.class);
        }
        activity.startActivityForResult(intent, 1);

    }
}
