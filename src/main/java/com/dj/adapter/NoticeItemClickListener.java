/*
 * Routes a notice click to a task screen. Keyword "taskList" opens MyTaskActivity with no extras,
 * task types "0", "1" or "3" open TaskDetailActivity, and any other task type opens
 * ThemeTwoTaskDetailActivity. Both detail screens get the task id and the "first" value, plus an
 * "extra_task_type" of "1" or "2" worked out from the task state.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.MyTaskActivity;
import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;
import com.dj.prefs.AppSettings;

class NoticeItemClickListener implements View.OnClickListener{

    final NoticeAdapter owner;
    final int position;

    NoticeItemClickListener(NoticeAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if("taskList".equals(owner.notices.get(position).getKeyWord())){
            intent.setClass(owner.context, MyTaskActivity.class);
        }else if("0".equals(owner.notices.get(position).getTaskType())||"1".equals(owner.notices.get(position).getTaskType())||"3".equals(owner.notices.get(position).getTaskType())){
            intent.setClass(owner.context, TaskDetailActivity.class);
            // Task state "0" or "1" sends type "2"; any other state, null included, sends "1".
            if("1".equals(owner.notices.get(position).getTaskState())||"0".equals(owner.notices.get(position).getTaskState())){
                intent.putExtra("extra_task_type", "2");
            }else{
                intent.putExtra("extra_task_type", "1");
            }
            intent.putExtra("extra_task_id", owner.notices.get(position).getTaskId());
            intent.putExtra("extra_task_first",owner.notices.get(position).getFirst());
        }else{
            intent.setClass(owner.context, ThemeTwoTaskDetailActivity.class);
            // State "0" or "1" sends "2"; otherwise the creator gets "1", and any other user gets
            // "2" plus a "user" extra. For example, state "2" with a different creator id gives
            // type "2" and user "user".
            if("1".equals(owner.notices.get(position).getTaskState())||"0".equals(owner.notices.get(position).getTaskState())){
                intent.putExtra("extra_task_type", "2");
            }else if(AppSettings.getUserId().equals(owner.notices.get(position).getCreatorId())){
                intent.putExtra("extra_task_type", "1");
            }else {
                intent.putExtra("extra_task_type", "2");
                intent.putExtra("user","user");
            }
            intent.putExtra("extra_task_id", owner.notices.get(position).getTaskId());
            intent.putExtra("extra_task_first",owner.notices.get(position).getFirst());
        }
        owner.context.startActivity(intent);
    }

}
