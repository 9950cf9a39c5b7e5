/*
 * Lists tasks with a type icon, a shortened title, the end time and a coloured state label.
 * setTasks replaces the backing list. Each bind attaches a TaskDetailClickListener2, which opens
 * the detail screen for the task id. It also attaches a TaskLongClickListener, which passes
 * position, id and state through onItemLongClick to the listener from setListener. Both listeners
 * read tasks and context directly through package access.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter2 extends BaseAdapter {

    /**
     * Stays null until setListener is called; until then, long presses reach no one.
     */
    private TaskActionListener mCallback;
    Context context;
    /**
     * 数据源
     */
    List<Task> tasks = new ArrayList<Task>();

    public TaskAdapter2(Context context) {
        this.context = context;
    }

    //通知回调接口
    final void onItemLongClick(int position, String taskId, String taskState) {
        if (mCallback != null) {
            mCallback.onAction(position, taskId, taskState);
        }
    }

    /**
     * Reads the live list by index; an index out of range throws IndexOutOfBoundsException.
     */
    public Task getTask(int index) {
        return tasks.get(index);
    }

    public void setListener(TaskActionListener callback) {
        mCallback = callback;
    }

    /**
     * 设置数据源
     *
     * @param tasks
     */
    public void setTasks(List<Task> tasks) {
        // The adapter keeps its own list, so later adds or removes on the caller's list are not
        // seen.
        this.tasks.clear();
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int i) {
        return getTask(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        TaskViewHolder4 holder;
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assigned_mission_list, null);
            holder = new TaskViewHolder4(this);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_mission_type);
            holder.title = (TextView) convertView.findViewById(R.id.tv_task_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_task_end_time);
            holder.state = (TextView) convertView.findViewById(R.id.tv_task_state);
            holder.divider = convertView.findViewById(R.id.v_mission_divider);
            holder.bottomLine = convertView.findViewById(R.id.v_bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (TaskViewHolder4) convertView.getTag();
        }

        // Titles longer than 14 characters keep their first 14 plus "...". A 20-character title
        // shows as 17 characters; one of exactly 14 is shown whole.
        if (tasks.get(position).getTitle().length() > 14) {
            holder.title.setText(tasks.get(position).getTitle().substring(0, 14) + "...");
        } else {
            holder.title.setText(tasks.get(position).getTitle());
        }
        // Keeps the first 16 characters of the end time. A shorter string throws
        // StringIndexOutOfBoundsException, so end times must have at least 16 characters.
        holder.time.setText(tasks.get(position).getEndTime().substring(0, 16));
        // A switch on a String throws NullPointerException for a null type. A type outside "1" to
        // "4" leaves whatever icon the recycled row had.
        switch (tasks.get(position).getTaskType()) {
            case "1":
                holder.image.setImageResource(R.drawable.icon_mission_1);
                break;
            case "2":
                holder.image.setImageResource(R.drawable.icon_mission_2);
                break;
            case "3":
                holder.image.setImageResource(R.drawable.icon_mission_3);
                break;
            case "4":
                holder.image.setImageResource(R.drawable.icon_mission_4);
                break;
        }

        // States map to labels and colours: "4" over in gray, "3" completed in red, "0"
        // unfinished, "1" to confirm and "5" to review, each in its class colour. Any other state
        // keeps the recycled row's label.
        if ("4".equals(tasks.get(position).getTaskState())) {
            holder.state.setText(this.context.getResources().getString(R.string.mission_state_over));
            holder.state.setTextColor(this.context.getResources().getColor(R.color.mission_gray));
        } else if ("3".equals(tasks.get(position).getTaskState())) {
            holder.state.setText(this.context.getResources().getString(R.string.mission_state_completed));
            holder.state.setTextColor(this.context.getResources().getColor(R.color.mission_red));
        } else if ("0".equals(tasks.get(position).getTaskState())) {
            holder.state.setText(this.context.getResources().getString(R.string.mission_state_unfinished));
            holder.state.setTextColor(this.context.getResources().getColor(R.color.first_class));
        } else if ("1".equals(tasks.get(position).getTaskState())) {
            holder.state.setText(this.context.getResources().getString(R.string.mission_state_to_confirm));
            holder.state.setTextColor(this.context.getResources().getColor(R.color.second_class));
        } else if ("5".equals(tasks.get(position).getTaskState())) {
            holder.state.setText(this.context.getResources().getString(R.string.mission_state_to_review));
            holder.state.setTextColor(this.context.getResources().getColor(R.color.third_class));
        }
        //点击某一行，进入任务详情
        convertView.setOnClickListener(new TaskDetailClickListener2(this, position));
        // Both listeners are replaced on each bind, so a recycled row acts on the position it now
        // shows.
        convertView.setOnLongClickListener(new TaskLongClickListener(this, position));

        // Only the last row shows the bottom line in place of the divider.
        if (position == tasks.size() - 1) {
            holder.divider.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }

        return convertView;
    }

}
