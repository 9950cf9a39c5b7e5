/*
 * Opens the detail panel for a tapped row of the nearby organization list. It hides locateLayout,
 * shows detailLayout, shows the map info window and moves the map to the organization. It then
 * fills in the name, address and phone.
 */
package com.dj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dj.net.bean.OrganizationPosition;

class SurroundingTissueItemClickListener implements AdapterView.OnItemClickListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueItemClickListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.locateLayout.setVisibility(View.GONE);
        this.activity.detailLayout.setVisibility(View.VISIBLE);
        // Rows map to orgList at position - 1, so row 0 is not an organization.
        this.activity.showInfoWindow(((OrganizationPosition) this.activity.orgList.get(position - 1)));
        // moveMapTo takes longitude first and then latitude, both parsed from strings; a
        // non-numeric coordinate throws NumberFormatException.
        this.activity.moveMapTo(Double.parseDouble(((OrganizationPosition) this.activity.orgList.get(position - 1)).getLongitude()), Double.parseDouble(((OrganizationPosition) this.activity.orgList.get(position - 1)).getLatitude()));
        this.activity.nameView.setText(((OrganizationPosition) this.activity.orgList.get(position - 1)).getOrgName());
        this.activity.addressView.setText("地址：" + ((OrganizationPosition) this.activity.orgList.get(position - 1)).getOrganizeAdrees());
        // phone keeps the bare number, while the view adds the "Phone:" label.
        this.activity.phone = ((OrganizationPosition) this.activity.orgList.get(position - 1)).getTelephone();
        this.activity.phoneView.setText("电话：" + ((OrganizationPosition) this.activity.orgList.get(position - 1)).getTelephone());
    }
}
