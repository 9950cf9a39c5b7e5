/*
 * Lists responsibility manuals showing name, creator and creation time, and opens a manual's
 * detail screen when its row is tapped. Rows cache their views in a ResponsibilityViewHolder kept
 * as the view tag; each bind attaches a ResponsibilityClickListener that reads context and items
 * directly, which is why both fields are package-private. The list is empty until setItems is
 * called.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.ResponsibilityList;

import java.util.ArrayList;
import java.util.List;

public class ResponsibilityListAdapter extends BaseAdapter {

    /**
     * Package-private so ResponsibilityClickListener can start the detail activity from it.
     */
    Context context;
    List<ResponsibilityList> items = new ArrayList<ResponsibilityList>();

    public ResponsibilityListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list and redraws; passing an empty list clears the
     * rows.
     */
    public void setItems(final List<ResponsibilityList> items) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        ResponsibilityViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listitem_responsibility_list, null);

            holder = new ResponsibilityViewHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.listitem_title);
            holder.creatorView = (TextView) convertView
                    .findViewById(R.id.listitem_label);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.listitem_time);
            holder.dividerView = convertView.findViewById(R.id.view_divider);
            holder.lastMarkerView = convertView.findViewById(R.id.layout_last);
            convertView.setTag(holder);
        } else {
            holder = (ResponsibilityViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).getManualName());
        holder.creatorView.setText(items.get(position).getCreatePeo());
        // Keeps only the first ten characters of the creation time, which must therefore be at
        // least ten characters long.
        holder.timeView.setText(items.get(position).getCreateTime().substring(0, 10));

        // Only the final row hides its divider and shows the end marker; a single-row list shows
        // only the marker.
        if (position == items.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
            holder.lastMarkerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.lastMarkerView.setVisibility(View.GONE);
        }

        // A fresh listener each bind keeps a recycled row from opening the manual it showed
        // earlier.
        convertView.setOnClickListener(new ResponsibilityClickListener(this,
                position));
        return convertView;
    }
}
