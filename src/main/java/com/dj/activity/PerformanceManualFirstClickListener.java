/*
 * Handles a click on the upload radio. It colours that radio's text as selected, greys the
 * download radio, and dismisses the name popup if one exists. Unlike the download radio's click
 * listener, it never opens the popup.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;

class PerformanceManualFirstClickListener implements View.OnClickListener {

    final PerformanceManualActivity activity;

    PerformanceManualFirstClickListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadRadio.setTextColor(activity.getResources().getColor(R.color.cRbSelect));
        activity.downloadRadio.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        if (activity.namePopup != null) {
            activity.namePopup.dismiss();
        }
    }
}
