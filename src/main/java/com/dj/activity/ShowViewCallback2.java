/*
 * Makes layoutShare visible when the second action fires, and skips the call when isShown already
 * reports the layout on screen.
 */
package com.dj.activity;

import android.view.View;

class ShowViewCallback2 implements SecondActionCallback {

    final ThemeTwoTaskDetailActivity activity;

    ShowViewCallback2(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.layoutShare.isShown() == false) {
            activity.layoutShare.setVisibility(View.VISIBLE);
        }
    }

}
