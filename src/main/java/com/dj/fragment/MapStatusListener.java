/*
 * Keeps the selected marker on the map center while the map moves, and when a move ends it
 * requests nearby organizations around the new center. That request needs ignoreMapStatus off, a
 * location marker present, and a center that differs from initialLatitude or initialLongitude. The
 * new center is stored as the fragment's latitude and longitude before the request.
 */
package com.dj.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final InfoFragment fragment;

	MapStatusListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMapStatusChange(MapStatus arg0) {
		// 将当前定位图标跟随地图的移动而移动
		if (fragment.selectedMarker != null) {
			fragment.selectedMarker.setPosition(arg0.target);
		}
	}

	/**
	 * 地图状态改变完成
	 * 
	 * @param arg0
	 */
	@Override
	public void onMapStatusChangeFinish(MapStatus arg0) {
		// 防止未定位时触发该事件
		if (fragment.ignoreMapStatus)
			return;
		if (fragment.myLocationMarker != null) {
			double latitude = arg0.target.latitude;
			// 只有两次坐标不同时才能请求服务器
			if (arg0.target.longitude != fragment.initialLongitude
					|| latitude != fragment.initialLatitude) {
				// 修改为当前位置
				fragment.latitude = arg0.target.latitude;
				fragment.longitude = arg0.target.longitude;

				fragment.loadNearbyOrganizations();
			}
		}
	}

	/**
	 * 地图状态改变开始
	 * 
	 * @param arg0
	 *            地图位置状态
	 */
	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
	}

}
