/*
 * Styles the my-uploads tab as picked, sets the region tab unchecked through setTabChecked and
 * closes the region popup if one was created.
 */
package com.dj.activity;

import com.dj.R;

import android.view.View;

class DebriefingUploadManTabClickListener implements View.OnClickListener {

    final DebriefingActivity activity;

    DebriefingUploadManTabClickListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击我上传的（点击事件）
     */
    @Override
    public void onClick(View v) {
        // party_96 marks the picked tab and party_b4 the other, the reverse of the region tab
        // click.
        activity.uploadManRadio.setTextColor(activity.getResources().getColor(R.color.party_96));
        activity.evaluationRadio.setTextColor(activity.getResources().getColor(R.color.party_b4));
        activity.setTabChecked(activity.evaluationRadio, false);
        if (null != activity.regionPopup) {
            activity.regionPopup.dismiss();
        }
    }
}
