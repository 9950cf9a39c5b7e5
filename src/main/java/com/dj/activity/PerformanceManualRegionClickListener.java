/*
 * Handles a click on the download radio. It colours that radio's text as selected, greys the
 * upload radio, and opens or closes the name popup listing activity.names.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;

class PerformanceManualRegionClickListener implements View.OnClickListener {

    final PerformanceManualActivity activity;

    PerformanceManualRegionClickListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadRadio.setTextColor(activity.getResources().getColor(R.color.cRbSelect));
        activity.uploadRadio.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        // A missing or hidden popup is shown with the current names, and a showing popup is
        // dismissed. PerformanceManualRegionResponseListener fills names.
        if (activity.namePopup != null) {
            if (activity.namePopup.isShowing()) {
                activity.namePopup.dismiss();
            } else {
                activity.showNamePopup(activity.names);
            }
        } else {
            activity.showNamePopup(activity.names);
        }
    }
}
