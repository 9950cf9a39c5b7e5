/*
 * Decides what a pull on the comment list does: with lastOnScreen set it requests the next page,
 * otherwise it reloads comments from the start.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class CommentDeskLoadMoreListener implements OnLoadMoreListener {
    final CommentDeskActivity activity;

    CommentDeskLoadMoreListener(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoad(boolean lastOnScreen) {

        // With hasMore false nothing is loaded, and the result just mirrors the gesture: true for
        // a refresh, false at the bottom.
        if (!activity.hasMore) {
            return !lastOnScreen;
        }

        if (lastOnScreen) {
            activity.loadingMore = true;

            // With 3 pages, being on page 3 (or a count of -1)
            // shows the last-page toast.
            if ((activity.totalPages == -1) || !(activity.totalPages > activity.page)) {
                activity.listView.onRefreshComplete();
                activity.showToast(activity.getString(R.string.last_page));
                return false;
            }


            // The page is advanced before loadComments so the request asks for the next page. For
            // example, page 2 of 3 moves to 3.
            activity.page++;
            activity.loadComments();
        } else {
            activity.loadingMore = false;
            activity.refreshComments(false);
            return true;
        }
        return false;
    }
}
