/*
 * Keeps myMarker at the map center while the map moves, and reloads nearby organizations when a
 * move ends at a new point.
 */
package com.dj.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class SurroundingTissueMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueMapStatusListener(SurroundingTissueActivity surroundingTissueActivity) {
        super();
        activity = surroundingTissueActivity;
    }

    public void onMapStatusChange(MapStatus mapStatus) {
        if (this.activity.myMarker != null) {
            this.activity.myMarker.setPosition(mapStatus.target);
        }
    }

    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // A reload needs no selected organization, an existing centerMarker, and a target that
        // differs from tempLatitude or tempLongitude. The new center then becomes the latitude and
        // longitude used by loadOrgs.
        if (!activity.hasSelected) {
            if (this.activity.centerMarker != null) {
                double tempLatest = mapStatus.target.latitude;
                if ((tempLatest != this.activity.tempLatitude) || (mapStatus.target.longitude != this.activity.tempLongitude)) {
                    this.activity.latitude = mapStatus.target.latitude;
                    this.activity.longitude = mapStatus.target.longitude;
                    this.activity.loadOrgs();
                }
            }
        }
    }

    /**
     * Start events are ignored.
     */
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }
}
