/*
 * Shows a checkable list of organization names whose checked state lives in the static string
 * ResponsibilityOrganizationActivity.selectedOrganization, not in the adapter. isSelected and
 * removeFromSelection both split that string on commas; OrganizationClickListener, attached to
 * each row in getView, calls them to toggle a name and then asks the adapter to redraw. setItems
 * must run before the list shows anything, since items starts empty.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.activity.ResponsibilityOrganizationActivity;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSelectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-private so OrganizationClickListener can read the name at its position.
     */
    List<String> items = new ArrayList<String>();

    public OrganizationSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Matches only whole comma-separated entries: with selection "A,B", name "B" is selected and
     * name "AB" is not.
     */
    Boolean isSelected(String name) {
        Boolean isSelected;
        isSelected = false;
        for (int i = 0; i < ResponsibilityOrganizationActivity.selectedOrganization
                .split(",").length; i++) {
            if (name
                    .equals(ResponsibilityOrganizationActivity.selectedOrganization
                            .split(",")[i])) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * Drops every entry equal to name and joins the kept ones with commas, so "A,B,C" minus "B"
     * gives "A,C".
     */
    final String removeFromSelection(String name) {
        String selected;
        String[] selections;
        selected = "";
        selections = ResponsibilityOrganizationActivity.selectedOrganization
                .split(",");
        for (int i = 0; i < selections.length; i++) {
            // Every entry equal to name is dropped, so duplicates vanish together; the comma goes
            // before each kept entry except the first.
            if (!name.equals(selections[i])) {
                if (!selected.isEmpty())
                    selected += ",";
                selected += selections[i];
            }
        }
        return selected;
    }

    /**
     * Copies entries into the adapter's own list, so the caller's list can change without
     * affecting rows until setItems runs again.
     */
    public void setItems(final List<String> items) {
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
        OrganizationViewHolder2 holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listitem_organization_list, null);

            holder = new OrganizationViewHolder2(this);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.checkbox_icon);
            holder.labelView = (TextView) convertView
                    .findViewById(R.id.listitem_label);
            holder.dividerView = convertView.findViewById(R.id.view_divider);
            holder.lastMarkerView = convertView.findViewById(R.id.layout_last);
            convertView.setTag(holder);
        } else {
            holder = (OrganizationViewHolder2) convertView.getTag();
        }

        holder.labelView.setText(items.get(position));
        // The icon is set on every bind because a recycled row may carry the other state.
        if (isSelected(items.get(position)))
            holder.iconView.setImageResource(R.drawable.i_checkbox_pressed);
        else
            holder.iconView.setImageResource(R.drawable.i_checkbox_normal);
        // A new listener per bind ties the click to the row's current position rather than to
        // whatever item the recycled view showed before.
        convertView.setOnClickListener(new OrganizationClickListener(this,
                position));

        // The last row swaps its divider for the end marker; a one-item list shows only the
        // marker.
        if (position == items.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
            holder.lastMarkerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.lastMarkerView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
