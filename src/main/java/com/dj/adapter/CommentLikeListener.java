/*
 * Handles a tap on a comment's like count at the position captured when the row was bound. An
 * unliked comment's id goes to the adapter's callback. An already liked one only shows a short
 * toast saying likes cannot be repeated.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.Toast;

class CommentLikeListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final int position;

	CommentLikeListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.comments.get(position).getLiked() == null) {
			this.adapter.notifyLike(adapter.comments.get(position).getId());
		} else {
			Toast.makeText(this.adapter.context, "不可重复点赞", Toast.LENGTH_SHORT).show();
		}
	}
}
