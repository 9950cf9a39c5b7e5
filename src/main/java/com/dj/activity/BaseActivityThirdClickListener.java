/*
 * Runs the activity's thirdAction callback on each click, and does nothing while that callback is
 * null.
 */
package com.dj.activity;

import android.view.View;

class BaseActivityThirdClickListener implements View.OnClickListener{
    final BaseActivity activity;

    BaseActivityThirdClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.thirdAction != null)
            activity.thirdAction.onAction();
    }
}
