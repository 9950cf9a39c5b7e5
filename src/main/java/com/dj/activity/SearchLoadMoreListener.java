/*
 * Load callback for the search result list. It fetches the next page while more pages exist, or
 * reruns the search on a refresh.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class SearchLoadMoreListener implements OnLoadMoreListener {

    final SurroundingTissueSearchActivity activity;
    SearchLoadMoreListener(SurroundingTissueSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLoad(boolean isNext) {
        // With hasMore false, a next-page load reports false and a refresh reports true, and no
        // request is made.
        if (!activity.hasMore) {
            if (isNext) return false;
            else return true;
        }
        if (isNext) {
            activity.adapterAttached = true;
            // lastIndex -1 means the total is unknown. With lastIndex 3, pageIndex 2 loads page 3,
            // and pageIndex 3 shows the no-more-content toast.
            if (activity.lastIndex != -1 && activity.lastIndex > activity.pageIndex) {
                activity.pageIndex++;
                activity.loadNearOrganizations(activity.searchEditText.getText().toString());
                return false;
            } else {
                activity.resultListView.onLoadComplete();
                activity.showToast(activity.getString(R.string.no_more_content));
                return false;
            }
        } else {
            // A refresh reruns the search for the current text with adapterAttached cleared.
            activity.adapterAttached = false;
            activity.doSearch(false,activity.searchEditText.getText().toString());
            return true;
        }
    }

}
