/*
 * Lists OrganizationPosition entries by organization name only. setPositions replaces the backing
 * list and refreshes, and getView inflates or reuses a row through an
 * OrganizationPositionViewHolder kept as the view tag.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.OrganizationPosition;

import java.util.ArrayList;
import java.util.List;

public class OrganizationPositionAdapter extends BaseAdapter {

    private Context context;
    private List<OrganizationPosition> positions = new ArrayList<>();

    public OrganizationPositionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding so a repeated call replaces the list; the rows redraw after
     * notifyDataSetChanged.
     */
    public void setPositions(List<OrganizationPosition> data) {
        this.positions.clear();
        this.positions.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the OrganizationPosition, so callers of getItem receive
        // an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrganizationPositionViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.organization_position_item, null);
            viewHolder = new OrganizationPositionViewHolder(this);

            viewHolder.nameText = (TextView)convertView.findViewById(R.id.signin_area_name);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (OrganizationPositionViewHolder)convertView.getTag();
        }

        // Only the name is bound, so a recycled row needs no other reset.
        viewHolder.nameText.setText(positions.get(position).getOrgName());
        return convertView;
    }
}
