/*
 * Runs the activity's secondAction callback on each click, and does nothing while that callback is
 * null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivitySecondClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivitySecondClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.secondAction != null)
            activity.secondAction.onAction();
    }
}
