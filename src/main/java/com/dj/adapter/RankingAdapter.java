/*
 * Shows a ranking of ReportCard entries, each with a rank badge, avatar, follow flag, name and
 * score. setReportCards replaces the list and rank and turns avatar loading back on; hideAvatars
 * turns it off, so a refresh keeps the avatars already on screen. Each bound row gets two
 * listeners. RankingFollowClickListener on the flag reports through notifyListener to the
 * OnFollowChangeListener, and RankingItemClickListener covers the whole row. The current user's
 * row, found by comparing with AppSettings.getUserId(), gets a light blue background.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.ReportCard;
import com.dj.views.RoundImageView;
import com.dj.prefs.AppSettings;
import com.dj.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankingAdapter extends BaseAdapter {

    Context context;
    /**
     * Package-visible, as are context and rank, so the click listeners can read the clicked card
     * and pass the rank on.
     */
    List<ReportCard> reportCards = new ArrayList<>();
    /**
     * Rank value handed to PersonalAchievementActivity when the user opens their own row.
     */
    String rank;
    private OnFollowChangeListener listener;
    /**
     * When false, getView reloads an avatar only when the row last showed a different picture;
     * setReportCards turns it back on.
     */
    private Boolean showAvatars = true;

    public RankingAdapter(Context context, OnFollowChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With a null listener, follow clicks report nothing.
     */
    void notifyListener(String userId, String op) {
        if (listener != null) {
            listener.onFollowChanged(userId, op);
        }
    }

    /**
     * Avatars already bound stay on screen; later binds load only a recycled row's new one.
     */
    public void hideAvatars() {
        showAvatars = false;
        notifyDataSetChanged();
    }

    public void setReportCards(List<ReportCard> reportCards, String rank) {
        showAvatars = true;
        this.reportCards.clear();
        this.reportCards.addAll(reportCards);
        this.rank = rank;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reportCards.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);

            viewHolder = new RankingViewHolder(this);
            viewHolder.rankText = (TextView)convertView.findViewById(R.id.ranking_rank);
            viewHolder.avatar = (RoundImageView)convertView.findViewById(R.id.ranking_avatar);
            viewHolder.flagIcon = (ImageView)convertView.findViewById(R.id.item_favorite);
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.ranking_name);
            viewHolder.scoreText = (TextView)convertView.findViewById(R.id.ranking_score);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.footer = convertView.findViewById(R.id.refresh_list_footer);
            viewHolder.background = (LinearLayout)convertView.findViewById(R.id.item_ranking_background);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (RankingViewHolder)convertView.getTag();
        }

        // Set in both branches, so a recycled row drops the highlight from its earlier position.
        if (AppSettings.getUserId().equals(reportCards.get(position).getUserId())) {
            viewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
        }
        else {
            viewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Cleared first because ranks "1" to "3" show only a badge image. Other ranks show their
        // text, and background 0 removes any badge left over from reuse.
        viewHolder.rankText.setText("");
        if ("1".equals(reportCards.get(position).getRank())) {
            viewHolder.rankText.setBackgroundResource(R.drawable.home_ranking_1);
        }
        else if ("2".equals(reportCards.get(position).getRank())) {
            viewHolder.rankText.setBackgroundResource(R.drawable.home_ranking_2);
        }
        else if ("3".equals(reportCards.get(position).getRank())) {
            viewHolder.rankText.setBackgroundResource(R.drawable.home_ranking_3);
        }
        else {
            viewHolder.rankText.setText(reportCards.get(position).getRank());
            viewHolder.rankText.setBackgroundResource(0);
        }

        // String.valueOf turns a null head URL into the text "null", so it still serves as a key
        // for the tag comparison below.
        String headUrlKey = String.valueOf(reportCards.get(position).getHeadUrl());
        // The key is stored on the row view under the avatar id, apart from the holder tag. While
        // showAvatars is false, a row reloads only if its stored key differs. For example, a row
        // reused from "a.png" for "b.png" reloads, while one still showing "a.png" does not.
        if(showAvatars || !headUrlKey.equals(convertView.getTag(R.id.ranking_avatar))) {
            convertView.setTag(R.id.ranking_avatar, headUrlKey);
            // A null or empty head URL falls back to the default user icon; otherwise the relative
            // path is joined to a fixed host prefix.
            if (reportCards.get(position).getHeadUrl() != null && reportCards.get(position).getHeadUrl().length() > 0) {
                String url = "http://party-app.example/" + reportCards.get(position).getHeadUrl();
                ImageLoader.display(context, viewHolder.avatar, url, R.drawable.icon_default_user, R.drawable.icon_default_user, R.drawable.default_image, true);
            } else {
                viewHolder.avatar.setImageResource(R.drawable.icon_default_user);
            }
        }

        // getAttentions() is a comma-separated string of followed user ids; a row is followed when
        // its id is one of the entries.
        if (Arrays.asList(AppSettings.getAttentions().split(",")).contains(reportCards.get(position).getUserId())) {
            viewHolder.flagIcon.setImageResource(R.drawable.icon_favorite_selected);
        }
        else {
            viewHolder.flagIcon.setImageResource(R.drawable.icon_favorite_normal);
        }
        // Recreated on every bind, like the row listener below, so a recycled row acts on its
        // current position.
        viewHolder.flagIcon.setOnClickListener(new RankingFollowClickListener(this, position));

        // Only the last row shows the footer in place of the divider; both are set each time for
        // recycled rows.
        if (position == reportCards.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.footer.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.footer.setVisibility(View.GONE);
        }

        viewHolder.nameText.setText(reportCards.get(position).getName());
        viewHolder.scoreText.setText(reportCards.get(position).getTotalValue());

        convertView.setOnClickListener(new RankingItemClickListener(this, position));
        return convertView;
    }
}
