/*
 * Lists Organization entries by name. setOrganizations replaces the backing list and refreshes,
 * and getView inflates or reuses a row through an OrganizationViewHolder stored as the view tag.
 * The last row hides its divider and shows the footer view instead. getOrganizations hands out the
 * adapter's own list.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Organization;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends BaseAdapter {

    private Context context;

    private List<Organization> organizations = new ArrayList<>();

    public OrganizationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it reach the widget only
     * at the next notifyDataSetChanged.
     */
    public List<Organization> getOrganizations() {
        return this.organizations;
    }

    public void setOrganizations(List<Organization> data) {
        organizations.clear();
        organizations.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return organizations.size();
    }

    @Override
    public Object getItem(int position) {
        return organizations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow positions when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrganizationViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.organization_item, null);
            viewHolder = new OrganizationViewHolder(this);

            viewHolder.nameText = (TextView)convertView.findViewById(R.id.item_uiint_text);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.footer = convertView.findViewById(R.id.refresh_list_footer);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (OrganizationViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(organizations.get(position).getOrgName());
        // Both views are set in each branch, so a recycled former last row does not keep its
        // footer at another position.
        if (position == organizations.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.footer.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.footer.setVisibility(View.GONE);
        }
        return convertView;
    }
}
