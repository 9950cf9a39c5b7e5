package com.dj.activity;

import com.dj.views.OnLikeClickListener;

class LikeToggleListener implements OnLikeClickListener {
    final TaskDetailActivity activity;
    LikeToggleListener(TaskDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick() {
        // An empty draftContent marks this request as a like toggle. "Y" adds a like when the user
        // has not liked yet, and "N" removes it.
        activity.draftContent = "";
        if (!activity.shareEnabled) {
            activity.submitEvaluate("Y", null);
        } else {
            activity.submitEvaluate("N", null);
        }
    }
}
