/*
 * Shows an organization's details when its map marker is tapped, reading the OrganizationPosition
 * stored under "position" in the marker's extra info. It opens the info window, swaps locateLayout
 * for detailLayout, and fills in the name, address and phone.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.dj.net.bean.OrganizationPosition;
import com.baidu.mapapi.map.BaiduMap;

class SurroundingTissueMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueMarkerClickListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    public boolean onMarkerClick(Marker marker) {
        // Always false, leaving the click unconsumed by this listener.
        boolean result = false;
        Bundle infoBundle = marker.getExtraInfo();
        // Markers without extra info are ignored.
        if (infoBundle != null) {
            OrganizationPosition orgPosition = (OrganizationPosition) infoBundle.get("position");
            this.activity.showInfoWindow(orgPosition);
            this.activity.locateLayout.setVisibility(View.GONE);
            this.activity.detailLayout.setVisibility(View.VISIBLE);
            this.activity.nameView.setText(orgPosition.getOrgName());
            this.activity.addressView.setText("地址：" + orgPosition.getOrganizeAdrees());
            // phone holds the bare number, while the view adds the "Phone:" label.
            this.activity.phone = orgPosition.getTelephone();
            this.activity.phoneView.setText("电话：" + orgPosition.getTelephone());
        }
        return result;
    }
}
