/*
 * Lists OrganizationPosition entries with their name and distance. setPositions replaces the
 * backing list and refreshes, and getView inflates or reuses a row through an
 * OrganizationDistanceViewHolder kept as the view tag.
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

public class OrganizationDistanceAdapter extends BaseAdapter {

    private Context context;
    private List<OrganizationPosition> positions = new ArrayList<>();

    public OrganizationDistanceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so each call replaces the rows; an empty list leaves none.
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
        // Returns the boxed position number, not the OrganizationPosition at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrganizationDistanceViewHolder viewHolder;

        // Inflation and view lookups run only for a new row; a recycled row reuses the holder
        // found in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.organization_distance_item, null);
            viewHolder = new OrganizationDistanceViewHolder(this);

            viewHolder.nameText = (TextView)convertView.findViewById(R.id.signin_area_name);
            viewHolder.distanceText = (TextView)convertView.findViewById(R.id.signin_area_distance);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (OrganizationDistanceViewHolder)convertView.getTag();
        }

        viewHolder.nameText.setText(positions.get(position).getOrgName());
        // A null distance clears the distance text; a value of 120 is shown as "120米".
        if (positions.get(position).getDistance() != null) {
            viewHolder.distanceText.setText(positions.get(position).getDistance() + "米");
        }
        else {
            viewHolder.distanceText.setText("");
        }
        return convertView;
    }
}
