package com.dj.views;

/**
 * Called by RefreshListView and RefreshGridView. isBottom true: the list reached its end, load
 * the next page. false: the header was pulled down, reload from the first page. Returning true
 * keeps the header in its refreshing state until one of the list's complete calls.
 */
public interface OnLoadMoreListener {
    boolean onLoad(boolean isBottom);
}
