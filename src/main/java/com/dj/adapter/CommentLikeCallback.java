package com.dj.adapter;

/**
 * Receives the id of a comment the user tapped to like. CommentAdapter calls it only for comments
 * whose liked field is null.
 */
public interface CommentLikeCallback {
	void onLike(String id);
}
