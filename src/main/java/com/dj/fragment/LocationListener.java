/*
 * Receives each location fix, shows it on the map as the user's own position and stores its
 * coordinates in the fragment. Only while locateNeeded is set does it replace the location marker
 * and radius circle, center on the fix and request nearby organizations. The flag is cleared
 * first, so later fixes only move the position.
 */
package com.dj.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

class LocationListener implements BDLocationListener {
	final InfoFragment fragment;

	LocationListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// map view 销毁后不在处理新接收的位置
		if (location == null || fragment.mapView == null)
			return;
		// Direction is a fixed 100 rather than a value taken from the fix.
		MyLocationData data = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		fragment.baiduMap.setMyLocationData(data);
		LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
		fragment.latitude = location.getLatitude();
		fragment.longitude = location.getLongitude();
		if (fragment.locateNeeded) {
			fragment.locateNeeded = false;
			// 先删除上一次定位的标记和半径
			if (fragment.myLocationMarker != null) {
				fragment.myLocationMarker.remove();
				fragment.radiusCircle.remove();
			}
			fragment.addSelectedMarker(ll);
			fragment.showMyLocation();

			// 请求搜索当前位置附近的所有组织
			fragment.loadNearbyOrganizations();
		}
	}

	@Override
	public void onConnectHotSpotMessage(String s, int i) {

	}
}
