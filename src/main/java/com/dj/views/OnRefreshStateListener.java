package com.dj.views;

/**
 * The refresh callback under another name; the argument has the meaning of isBottom.
 */
public interface OnRefreshStateListener extends OnLoadMoreListener {
    boolean onRefreshStateChanged(boolean isBottom);

    @Override
    default boolean onLoad(boolean isBottom) {
        return onRefreshStateChanged(isBottom);
    }
}
