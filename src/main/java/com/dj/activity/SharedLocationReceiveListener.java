/*
 * Receives location fixes while location sharing is on, updating the user's own position on the
 * map and passing each fix to reportLocation("1"). The first fix creates the marker through
 * showMyLocation; later fixes move myMarker and call attachUserInfo. When AppSettings has an empty
 * user id, the location client is stopped instead.
 */
package com.dj.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dj.prefs.AppSettings;

class SharedLocationReceiveListener implements BDLocationListener {
    final SharedLocationActivity activity;

    SharedLocationReceiveListener(final SharedLocationActivity sharedlocationactivity) {
        super();
        activity = sharedlocationactivity;
    }

    /**
     * Hotspot messages are ignored.
     */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

    }

    public void onReceiveLocation(BDLocation location) {
        // Null fixes, and fixes arriving while mapView is null, are dropped.
        if (location != null && this.activity.mapView != null) {
            if (AppSettings.getUserId().isEmpty()) {
                this.activity.locationClient.stop();
            } else {
                // Direction is fixed at 100 degrees, and accuracy comes from the fix radius.
                MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0f).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                this.activity.baiduMap.setMyLocationData(locationData);
                LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
                this.activity.latitude = location.getLatitude();
                this.activity.longitude = location.getLongitude();
                if (this.activity.myMarker == null) {
                    this.activity.showMyLocation();
                } else {
                    this.activity.myMarker.setPosition(currentPoint);
                    this.activity.attachUserInfo();
                }
                this.activity.reportLocation("1");
            }
        }
    }
}
