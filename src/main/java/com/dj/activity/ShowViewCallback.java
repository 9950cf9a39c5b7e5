/*
 * Makes shareLayer visible when the second action fires. isShown is also false while an ancestor
 * is hidden, and setVisibility is still called in that case.
 */
package com.dj.activity;

import android.view.View;

class ShowViewCallback implements SecondActionCallback {
    final TaskDetailActivity activity;
    ShowViewCallback(TaskDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAction() {
        if (!activity.shareLayer.isShown()) {
            activity.shareLayer.setVisibility(View.VISIBLE);
        }
    }
}
