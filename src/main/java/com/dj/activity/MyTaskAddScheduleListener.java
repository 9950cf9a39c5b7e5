/*
 * Opens MyScheduleAlarmActivity from MyTaskActivity. The activity's statusFilter and
 * assigneeFilter are passed as "taskId" and "taskName", and the remaining alarm extras get fixed
 * defaults. The "date" and "add_schedule" extras depend on the intent that launched
 * MyTaskActivity.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class MyTaskAddScheduleListener implements View.OnClickListener {

    final MyTaskActivity activity;

    MyTaskAddScheduleListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyScheduleAlarmActivity.class);
        intent.putExtra("taskId", activity.statusFilter);
        intent.putExtra("taskName", activity.assigneeFilter);
        intent.putExtra("alarm", "");
        intent.putExtra("lable", "0");
        intent.putExtra("vibrate", "N");
        intent.putExtra("advAlarm", "");
        intent.putExtra("showAlarm", "N");
        intent.putExtra("type", "myTask");
        // A missing date is sent as an empty string rather than left out, so the "date" extra is
        // always present.
        if (activity.getIntent().getStringExtra("date") != null) {
            intent.putExtra("date", activity.getIntent().getStringExtra("date"));
        } else {
            intent.putExtra("date", "");
        }
        // Only presence is checked: any add_schedule value, even an empty one, sends "schedule",
        // and no value sends "task".
        if (activity.getIntent().getStringExtra("add_schedule") != null) {
            intent.putExtra("add_schedule", "schedule");
        } else {
            intent.putExtra("add_schedule", "task");
        }
        activity.startActivity(intent);
    }
}
