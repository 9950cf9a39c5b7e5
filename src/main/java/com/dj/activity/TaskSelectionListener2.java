/*
 * Recomputes the selection whenever the theme party day adapter reports a change. It scans every
 * task, remembers the id and title of a chosen one for AddScheduleClickListener, and enables
 * actionButton only when some task is chosen.
 */
package com.dj.activity;

import com.dj.adapter.OnSelectionChangedListener;
import com.dj.net.bean.Task;

import java.util.Iterator;

/* Listener for task selection changes in the list */
class TaskSelectionListener2 implements OnSelectionChangedListener {
	final ThemePartyDayActivity activity;

	TaskSelectionListener2(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public void onSelectionChanged() {
		boolean chosen = false;
		Iterator iterator = activity.partyDayAdapter.getTasks().iterator();
		// If several tasks are chosen, the last one in list order wins. With none chosen, the
		// previous pendingDate and pendingType are kept.
		while (iterator.hasNext()) {
			Task task = (Task) iterator.next();
			if (task.getChoose()) {
				activity.pendingDate = task.getTaskId();
				activity.pendingType = task.getTitle();
				chosen = true;
			}
		}
		if (chosen) {
			activity.actionButton.setEnabled(true);
			return;
		} else {
			activity.actionButton.setEnabled(false);
			return;
		}
	}
}
