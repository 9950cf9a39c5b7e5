/*
 * Handles a pick from the name popup by clearing appending and searching for the current user. In
 * "uploadMan" mode the position is ignored and type "0" is used. Otherwise the picked name becomes
 * the download radio's text and a type "1" search follows. The popup is dismissed afterwards.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.views.ItemSelectListener;

class PerformanceManualItemSelectListener implements ItemSelectListener {

    final PerformanceManualActivity activity;

    PerformanceManualItemSelectListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.appending = false;
        if ("uploadMan".equals(activity.uploadType)) {
            activity.search(true, AppSettings.getUserId(), null, null,"0");
        } else {
            activity.downloadRadio.setText((CharSequence) activity.names.get(position));
            // The check reads the text just set. The "whole" entry, which
            // PerformanceManualRegionResponseListener puts first in names, searches without a
            // filter; any other entry is sent as the filter.
            if (activity.getString(R.string.whole).equals(activity.downloadRadio.getText().toString())) {
                activity.search(true, AppSettings.getUserId(), null, null,"1");
            } else {
                activity.search(true, AppSettings.getUserId(), activity.downloadRadio.getText().toString(), null,"1");
            }
        }
        activity.namePopup.dismiss();
    }
}
