/*
 * Handles pull-to-refresh and load-more events for the article recommendation list by driving the
 * activity's paging fields. A load-more bumps pageNum and calls loadArticles while pages remain; a
 * refresh clears adapterAttached and calls refresh(false).
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class ArticleRecommendationListScrollListener implements OnLoadMoreListener {
    final ArticleRecommendationListActivity activity;

    ArticleRecommendationListScrollListener(final ArticleRecommendationListActivity articleRecommendationListActivity) {
        super();
        activity = articleRecommendationListActivity;
    }

    @Override
    public boolean onLoad(final boolean isLoadMore) {
        boolean result = false;
        if (!activity.hasMore) {
            result = !isLoadMore;
        }
        else if (isLoadMore) {
            this.activity.adapterAttached = true;
            // A totalPages of -1, or pageNum at totalPages, ends paging with a toast.
            if (activity.totalPages != -1 && activity.totalPages > activity.pageNum) {
                this.activity.pageNum++;
                this.activity.loadArticles();
            }
            else {
                this.activity.listView.onLoadComplete();
                this.activity.showToast(this.activity.getString(R.string.no_more_data));
            }
        }
        else {
            this.activity.adapterAttached = false;
            this.activity.refresh(false);
            result = true;
        }
        return result;
    }
}
