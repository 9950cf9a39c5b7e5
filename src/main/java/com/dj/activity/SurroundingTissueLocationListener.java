/*
 * Receives location fixes on the nearby organizations map and updates the own-location data and
 * the activity's latitude and longitude on each usable fix. A fix also recenters the search only
 * when locateOnlyFlag is set. In that case the old center marker and radius circle are removed and
 * a new center marker is added at the fix. The map then centers on it, and loadOrgs fetches
 * organizations around it.
 */
package com.dj.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

class SurroundingTissueLocationListener implements BDLocationListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueLocationListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

    }

    public void onReceiveLocation(BDLocation location) {
        if (location != null && this.activity.mapView != null) {
            MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0f).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            this.activity.baiduMap.setMyLocationData(locationData);
            LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
            this.activity.latitude = location.getLatitude();
            this.activity.longitude = location.getLongitude();
            if (this.activity.locateOnlyFlag) {
                // Cleared first so that only one fix per request recenters and reloads; later
                // fixes just update the location data.
                this.activity.locateOnlyFlag = false;
                if (this.activity.centerMarker != null) {
                    this.activity.centerMarker.remove();
                    this.activity.radiusCircle.remove();
                }
                this.activity.addCenterMarker(currentPoint);
                this.activity.showCenter();
                this.activity.loadOrgs();
            }
        }
    }
}
