package com.dj.views;

/**
 * The refresh callback under another name; loadMore has the meaning of isBottom.
 */
public interface OnSwitchListener extends OnLoadMoreListener {
    boolean onSwitchChanged(boolean loadMore);

    @Override
    default boolean onLoad(boolean isBottom) {
        return onSwitchChanged(isBottom);
    }
}
