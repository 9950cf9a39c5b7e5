/*
 * Shows the tapped organization in the detail panel: hides the search panel, opens the info
 * window, moves the map to its coordinates and fills in name, address and phone.
 */
package com.dj.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dj.net.bean.OrganizationPosition;

class OrganizationItemClickListener implements AdapterView.OnItemClickListener {
	final InfoFragment fragment;

	OrganizationItemClickListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		fragment.searchPanel.setVisibility(View.GONE);
		fragment.detailPanel.setVisibility(View.VISIBLE);
		// List positions run one ahead of organizations indexes, so position 3 reads
		// organizations.get(2).
		fragment.showInfoWindow((OrganizationPosition) fragment.organizations.get(arg2 - 1));
		// moveMapTo takes longitude, then latitude, both parsed from stored strings; a non-numeric
		// value throws NumberFormatException.
		fragment.moveMapTo(
				Double.parseDouble(((OrganizationPosition) fragment.organizations.get(arg2 - 1)).getLongitude()),
				Double.parseDouble(((OrganizationPosition) fragment.organizations.get(arg2 - 1)).getLatitude()));
		fragment.detailName.setText(((OrganizationPosition) fragment.organizations.get(arg2 - 1)).getOrgName());
		fragment.detailAddress.setText("地址：" + ((OrganizationPosition) fragment.organizations.get(arg2 - 1)).getOrganizeAdrees());
		fragment.detailPhoneNumber = ((OrganizationPosition) fragment.organizations.get(arg2 - 1)).getTelephone();
		fragment.detailPhone.setText("电话：" + ((OrganizationPosition) fragment.organizations.get(arg2 - 1)).getTelephone());
	}
}
