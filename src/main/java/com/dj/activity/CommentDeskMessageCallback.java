/*
 * Adapts the adapter's like callback to the comment desk, carrying each liked comment id on to the
 * activity's likeComment.
 */
package com.dj.activity;

import com.dj.adapter.CommentLikeCallback;

class CommentDeskMessageCallback implements CommentLikeCallback {
    final CommentDeskActivity activity;

    CommentDeskMessageCallback(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLike(String id) {
        activity.likeComment(id);
    }
}
