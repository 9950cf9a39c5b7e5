/*
 * Copies the text chosen in the picker into the activity's taskType field. Setting that text
 * notifies any TextWatcher attached to the field.
 */
package com.dj.activity;

import com.dj.views.pickerview.PickerTextListener;

class CreateTaskFirstPickerListener implements PickerTextListener {
    final CreateTaskActivity activity;

    CreateTaskFirstPickerListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String text) {
        activity.taskType.setText(text);
    }
}
