/*
 * Shows task status rows, each with an icon, a label and a value read from an IndexedLabel. The
 * index is used as a drawable resource id, the label as the title and the extra as the value text.
 * Rows cache their views in a StatusViewHolder kept as the view tag, and getView resets visibility
 * on every bind so recycled rows do not keep an earlier row's state. The constructor expects the
 * context to be a BaseActivity.
 */
package com.dj.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.activity.BaseActivity;
import com.dj.net.bean.IndexedLabel;

import java.util.ArrayList;
import java.util.List;

public class StatusListAdapter extends BaseAdapter {

    private Context context;
    private List<IndexedLabel> items = new ArrayList<IndexedLabel>();
    private int density = 0;

    public StatusListAdapter(Context context) {
        this.context = context;
        // Casting the context to BaseActivity fails with ClassCastException for any other kind of
        // context.
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // The int cast drops the fraction, so a density of 1.5 is stored as 1.
        density = (int) dm.density;
    }

    public IndexedLabel getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Copies the entries into the adapter's own list before redrawing.
     */
    public void setItems(List<IndexedLabel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatusViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listitem_task_status, null);
            holder = new StatusViewHolder(this);

            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.listitem_icon);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.listitem_title);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.task_value);
            holder.contentLayout = (RelativeLayout) convertView
                    .findViewById(R.id.layout_task_status_value);

            convertView.setTag(holder);
        } else {
            holder = (StatusViewHolder) convertView.getTag();
        }

        // getIndex must be a valid drawable resource id, or getDrawable throws.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(
                getItemAt(position).getIndex()));
        holder.titleView.setText(getItemAt(position).getLabel());
        holder.valueView.setText(String.valueOf(getItemAt(position).getExtra()));

        // Both views are made visible first, because a recycled row may have had its icon hidden.
        holder.iconView.setVisibility(View.VISIBLE);
        holder.titleView.setVisibility(View.VISIBLE);
        // From the tenth row on (position 9 and up) the icon is INVISIBLE, so it still keeps its
        // space and titles stay aligned.
        if (position > 8)
            holder.iconView.setVisibility(View.INVISIBLE);

        // The value block is hidden only when extra equals the string "0"; any other value,
        // including "00", is shown.
        if ("0".equals(getItemAt(position).getExtra()))
            holder.contentLayout.setVisibility(View.GONE);
        else
            holder.contentLayout.setVisibility(View.VISIBLE);

        return convertView;
    }

}
