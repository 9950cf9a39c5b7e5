package com.dj.views;

/**
 * CommandPopup's second action (like) under another name, for setSecondCallback.
 */
public interface OnLikeClickListener extends SecondClickCallback {
}
