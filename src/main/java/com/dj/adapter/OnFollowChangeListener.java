/*
 * Callback through which RankingAdapter reports a follow ("1") or unfollow ("0") request for a
 * user id.
 */
package com.dj.adapter;

public interface OnFollowChangeListener {
    void onFollowChanged(String userId, String op);
}
