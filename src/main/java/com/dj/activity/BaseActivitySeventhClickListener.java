/*
 * Runs the activity's seventhAction callback on each click, and does nothing while that callback
 * is null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivitySeventhClickListener implements View.OnClickListener{
    final BaseActivity activity;

    BaseActivitySeventhClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.seventhAction != null)
            activity.seventhAction.onAction();
    }
}
