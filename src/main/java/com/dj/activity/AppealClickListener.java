/*
 * Forwards every click on the view it is attached to into the appeal activity's submitAppeal
 * method.
 */
package com.dj.activity;

import android.view.View;

class AppealClickListener implements View.OnClickListener{
    final AppealActivity activity;

    AppealClickListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAppeal();
    }
}
