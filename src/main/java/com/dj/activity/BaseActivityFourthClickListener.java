/*
 * Runs the activity's fourthAction callback on each click, and does nothing while that callback is
 * null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivityFourthClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityFourthClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.fourthAction != null)
            activity.fourthAction.onAction();
    }
}
