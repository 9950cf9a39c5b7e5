/*
 * After each change to the task type, adjusts the form. "交办任务" shows the person icon, sets score
 * 1.0 and enables the score row. Any other type hides the icon, sets 2.0 and disables the row.
 * Only "三会一课" shows the extra layout.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CreateTaskTypeTextWatcher implements TextWatcher {
    final CreateTaskActivity activity;

    CreateTaskTypeTextWatcher(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("交办任务".equals(s.toString())) {
            activity.personIcon.setVisibility(View.VISIBLE);
            activity.score.setText("1.0");
            activity.scoreLayout.setEnabled(true);
        } else {
            // INVISIBLE keeps the icon's space in the layout, while the layout below uses GONE and
            // gives up its space.
            activity.personIcon.setVisibility(View.INVISIBLE);
            activity.score.setText("2.0");
            activity.scoreLayout.setEnabled(false);
        }
        if ("三会一课".equals(s.toString())) {
            activity.threeLessonsLayout.setVisibility(View.VISIBLE);
        } else {
            activity.threeLessonsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
