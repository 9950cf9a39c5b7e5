/*
 * Toggles follow state for the clicked ranking row through the adapter's listener. An already
 * followed user id is reported with op "0". A new one is reported with op "1" while the stored
 * comma-separated list splits into fewer than four entries; otherwise a short toast is shown and
 * nothing is reported.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.Toast;

import com.dj.prefs.AppSettings;

import java.util.Arrays;

class RankingFollowClickListener implements View.OnClickListener {

    final int position;

    final RankingAdapter owner;

    RankingFollowClickListener(RankingAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (Arrays.asList(AppSettings.getAttentions().split(",")).contains(owner.reportCards.get(position).getUserId())) {
            owner.notifyListener(owner.reportCards.get(position).getUserId(), "0");
        }
        else {
            if (AppSettings.getAttentions().split(",").length < 4) {
                owner.notifyListener(owner.reportCards.get(position).getUserId(), "1");
            }
            else {
                Toast.makeText(owner.context, "最多关注4人", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
