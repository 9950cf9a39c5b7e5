/*
 * Copies each value picked from the value picker into the activity's score field as text.
 */
package com.dj.activity;

import com.dj.views.pickerview.PickerValueListener;

class CreateTaskSelectListener implements PickerValueListener {
    final CreateTaskActivity activity;

    CreateTaskSelectListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String text) {
        activity.score.setText(text);
    }
}
