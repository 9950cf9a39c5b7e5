package com.dj.views;

/**
 * CommandPopup's first action (comment) under another name, for setFirstCallback.
 */
public interface OnCommentClickListener extends FirstClickCallback {
}
