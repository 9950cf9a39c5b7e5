/*
 * On a marker tap, reads the OrganizationPosition stored under "position" in the marker's extra
 * bundle. It then opens that organization's info window, swaps the search panel for the detail
 * panel and fills in name, address and phone.
 */
package com.dj.fragment;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.dj.net.bean.OrganizationPosition;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final InfoFragment fragment;

	MarkerClickListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Bundle bundle = marker.getExtraInfo();
		// Markers with no extra bundle are ignored.
		if (bundle != null) {
			OrganizationPosition organization = (OrganizationPosition) bundle.get("position");
			fragment.showInfoWindow(organization);
			fragment.searchPanel.setVisibility(View.GONE);
			fragment.detailPanel.setVisibility(View.VISIBLE);
			fragment.detailName.setText(organization.getOrgName());
			fragment.detailAddress.setText("地址：" + organization.getOrganizeAdrees());
			// The bare number is kept apart from the labelled text shown on screen.
			fragment.detailPhoneNumber = organization.getTelephone();
			fragment.detailPhone.setText("电话：" + organization.getTelephone());
		}
		return false;
	}

}
