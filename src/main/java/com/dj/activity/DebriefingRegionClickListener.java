/*
 * Highlights the region tab and toggles the region picker on each tap.
 */
package com.dj.activity;

import com.dj.R;

import android.view.View;

/**
 * 选中管区述职（点击事件）
 */
class DebriefingRegionClickListener implements View.OnClickListener {

    final DebriefingActivity activity;

    DebriefingRegionClickListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picked tab gets party_96 and the other party_b4, the reverse of the my-uploads tab
        // click.
        activity.evaluationRadio.setTextColor(activity.getResources().getColor(R.color.party_96));
        activity.uploadManRadio.setTextColor(activity.getResources().getColor(R.color.party_b4));
        activity.setTabChecked(activity.evaluationRadio, true);
        // The popup is shown on the first tap, when it does not exist yet, and after that toggles
        // between shown and dismissed.
        if (null != activity.regionPopup) {
            if (activity.regionPopup.isShowing()) {
                activity.regionPopup.dismiss();
            } else {
                activity.showRegionPopup(activity.regions);
            }
        } else {
            activity.showRegionPopup(activity.regions);
        }
    }
}
