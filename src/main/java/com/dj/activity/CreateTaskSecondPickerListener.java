/*
 * Copies the text chosen in the second picker into the activity's meetingType field each time a
 * value is picked.
 */
package com.dj.activity;

class CreateTaskSecondPickerListener implements com.dj.views.pickerview.PickerTextListener {
    final CreateTaskActivity activity;

    CreateTaskSecondPickerListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String text) {
        activity.meetingType.setText(text);
    }
}
