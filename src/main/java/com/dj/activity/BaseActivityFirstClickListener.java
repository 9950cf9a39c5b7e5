/*
 * Runs the activity's firstAction callback on each click, and does nothing while that callback is
 * null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivityFirstClickListener implements View.OnClickListener{
    final BaseActivity activity;

    BaseActivityFirstClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.firstAction != null)
            activity.firstAction.onAction();
    }
}
