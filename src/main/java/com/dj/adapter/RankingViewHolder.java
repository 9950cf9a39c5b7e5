/*
 * Caches one ranking row's views, including the rank text, round avatar, follow flag, name, score,
 * divider, footer and background layout, so RankingAdapter can rebind recycled rows.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.views.RoundImageView;

class RankingViewHolder {

    final RankingAdapter owner;

    RankingViewHolder(RankingAdapter adapter) {
        this.owner = adapter;
    }

    TextView rankText;
    RoundImageView avatar;
    ImageView flagIcon;
    TextView nameText;
    TextView scoreText;
    View divider;
    View footer;
    LinearLayout background;
}
