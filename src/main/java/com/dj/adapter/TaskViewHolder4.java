/*
 * Caches one task row's icon, title, end time, state label, divider and bottom line for
 * TaskAdapter2.getView.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TaskViewHolder4 {
    ImageView image;
    TextView title;
    TextView time;
    TextView state;
    View divider;
    View bottomLine;
    final TaskAdapter2 adapter;

    TaskViewHolder4(TaskAdapter2 adapter) {
        this.adapter = adapter;
    }

}
