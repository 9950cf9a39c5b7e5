/*
 * Comment callback from the share popup. It opens the evaluation popup and then dismisses the
 * share popup.
 */
package com.dj.activity;

import com.dj.views.OnCommentClickListener;

class TaskDetailPopupConfirmListener implements OnCommentClickListener {
    final TaskDetailActivity activity;
    
    TaskDetailPopupConfirmListener(TaskDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick() {
        activity.showEvaluatePopup();
        activity.sharePopup.dismiss();
    }
}
