/*
 * Opens PersonalAchievementActivity, passing the adapter's rank, only when the clicked row belongs
 * to the current user as given by AppSettings.getUserId(). Clicks on other users' rows do nothing.
 * The card is read from the adapter's list at click time.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.PersonalAchievementActivity;
import com.dj.prefs.AppSettings;

class RankingItemClickListener implements View.OnClickListener {

    final RankingAdapter owner;

    final int position;

    RankingItemClickListener(RankingAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppSettings.getUserId().equals(owner.reportCards.get(position).getUserId())) {
            Intent intent = new Intent(owner.context, PersonalAchievementActivity.class);
            intent.putExtra("rank", owner.rank);
            owner.context.startActivity(intent);
        }
    }
}
