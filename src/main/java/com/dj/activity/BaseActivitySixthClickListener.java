/*
 * Runs the activity's sixthAction callback on each click, and does nothing while that callback is
 * null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivitySixthClickListener implements View.OnClickListener{
    final BaseActivity activity;

    BaseActivitySixthClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sixthAction != null)
            activity.sixthAction.onAction();
    }
}
