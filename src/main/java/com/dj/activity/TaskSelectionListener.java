/*
 * Recomputes the action button state whenever the task selection changes, by scanning every task
 * in the adapter.
 */
package com.dj.activity;

import java.util.Iterator;

import com.dj.adapter.OnSelectionChangedListener;
import com.dj.net.bean.Task;

class TaskSelectionListener implements OnSelectionChangedListener {
    final MyTaskActivity activity;

    TaskSelectionListener(MyTaskActivity myTaskActivity) {
        this.activity = myTaskActivity;
    }

    public void onSelectionChanged() {
        boolean z = false;
        // Each chosen task overwrites statusFilter with its id and assigneeFilter with its title,
        // so the last chosen task wins; if A and C are chosen out of A, B and C, C's values remain
        // and the button is enabled.
        Iterator it = this.activity.taskAdapter.getTasks().iterator();
        while (true) {
            boolean z2 = z;
            if (it.hasNext()) {
                Task task = (Task) it.next();
                if (task.getChoose()) {
                    this.activity.statusFilter = task.getTaskId();
                    this.activity.assigneeFilter = task.getTitle();
                    z = true;
                } else {
                    z = z2;
                }
            } else if (z2) {
                this.activity.actionButton.setEnabled(true);
                return;
            } else {
                this.activity.actionButton.setEnabled(false);
                return;
            }
        }
    }
}
