/*
 * Runs the activity's fifthAction callback on each click, and does nothing while that callback is
 * null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivityFifthClickListener implements View.OnClickListener{
    final BaseActivity activity;

    BaseActivityFifthClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.fifthAction != null)
            activity.fifthAction.onAction();
    }
}
