/*
 * Reruns a past search when a history row in ResponsibilitySearchActivity is tapped. It shows
 * loadingLayout and hides the empty and result layouts. It then copies history entry i into
 * searchInput with the cursor at the end, and calls search with the current user id and that text.
 */
package com.dj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dj.prefs.AppSettings;

class ResponsibilitySearchItemClickListener implements AdapterView.OnItemClickListener {
    final ResponsibilitySearchActivity activity;

    ResponsibilitySearchItemClickListener(ResponsibilitySearchActivity responsibilitySearchActivity) {
        this.activity = responsibilitySearchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // 需要将布局初始化
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        this.activity.emptyLayout.setVisibility(View.GONE);
        this.activity.resultLayout.setVisibility(View.GONE);
        // The row position i indexes history directly, so the list rows must follow history order
        // one to one.
        this.activity.searchInput.setText((CharSequence) this.activity.history.get(i));
        this.activity.searchInput
                .setSelection(this.activity.history.get(i).length());
        String userId = AppSettings.getUserId();
        this.activity.search(Boolean.valueOf(true), userId, null, this.activity.searchInput.getText().toString(),
                "2");
    }
}
