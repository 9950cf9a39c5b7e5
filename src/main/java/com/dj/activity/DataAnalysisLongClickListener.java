/*
 * Consumes every long press by returning true, so no default long-press handling runs for the
 * view.
 */
package com.dj.activity;

import android.view.View;

class DataAnalysisLongClickListener implements View.OnLongClickListener {

    final DataAnalysisActivity activity;

    DataAnalysisLongClickListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
