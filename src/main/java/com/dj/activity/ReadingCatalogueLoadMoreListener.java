/*
 * Decides what ReadingCatalogueActivity does when its list asks for more chapters (bUp true) or
 * for a refresh (bUp false), and returns whether a load was started. It sets refreshing to bUp
 * before any check, then ignores the request while loading is set. Otherwise it calls
 * loadChapters, after checking currentPage for more chapters or resetting it to 1 for a refresh.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.utils.Logger;
import com.dj.views.OnLoadMoreListener;

class ReadingCatalogueLoadMoreListener implements OnLoadMoreListener {
    final ReadingCatalogueActivity activity;

    ReadingCatalogueLoadMoreListener(ReadingCatalogueActivity readingCatalogueActivity) {
        this.activity = readingCatalogueActivity;
    }

    @Override
    public boolean onLoad(boolean bUp) {
        boolean lastPage = true;
        // lastSectionId holds the total chapter count stored by ReadingSectionsResponseListener,
        // and parseInt throws NumberFormatException on a null or non-numeric value. For 25
        // chapters, totalPages is 25 / 10 + 1 = 3.
        int maxPage = Integer.parseInt(this.activity.lastSectionId);
        // 每页10章
        int totalPages = maxPage / 10;
        totalPages++;
        Logger.debug("bUp=" + bUp);
        Logger.debug("mCurrentPage=" + this.activity.currentPage);
        this.activity.refreshing = bUp;
        if (!this.activity.loading) {
            if (bUp) {
                // Loading stops when currentPage is -1 or beyond totalPages, for example
                // currentPage 4 with totalPages 3. The list's load state is then completed and
                // false is returned.
                if ((this.activity.currentPage == -1 || totalPages < this.activity.currentPage)
                        && bUp) {
                    this.activity.listView.onLoadComplete();
                    this.activity.showToast(this.activity.getString(R.string.no_more_data));
                    lastPage = false;
                }
                if (lastPage) {
                    this.activity.loadChapters(false);
                }
            } else {
                this.activity.currentPage = 1;
                this.activity.loadChapters(false);
            }
        } else {
            lastPage = false;
        }
        return lastPage;
    }
}
