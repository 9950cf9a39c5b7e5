/*
 * On click, opens LeaveApplicationActivity when the adapter's flowType is "leaveApproval", and
 * AppealApplicationActivity for any other value, null included. The task at the stored position,
 * fetched through getTask at click time, goes into a Bundle as a Serializable under "Task". The
 * adapter's category travels as "type".
 */
package com.dj.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dj.activity.AppealApplicationActivity;
import com.dj.activity.LeaveApplicationActivity;

class TaskItemClickListener2 implements View.OnClickListener {

    final int position;
    final TaskListAdapter owner;

    TaskItemClickListener2(TaskListAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if ("leaveApproval".equals(owner.flowType)) {
            intent.setClass(owner.context, LeaveApplicationActivity.class);
        } else {
            intent.setClass(owner.context, AppealApplicationActivity.class);
        }
        Bundle bundle_data = new Bundle();
        bundle_data.putSerializable("Task", owner.getTask(position));
        intent.putExtra("type", owner.category);
        intent.putExtras(bundle_data);
        owner.context.startActivity(intent);
    }
}
