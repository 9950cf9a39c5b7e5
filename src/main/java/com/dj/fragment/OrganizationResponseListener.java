/*
 * Handles the nearby-organizations reply. With retCode "0" it either replaces the organization
 * list and map markers (when useLocation is set) or appends one page to them, then refreshes the
 * list. Any other code, or a null reply, shows a toast. Dialogs are dismissed first on every path,
 * and every non-null reply ends the list's loading state through onLoadComplete.
 */
package com.dj.fragment;

import com.android.volley.Response;
import com.baidu.mapapi.map.Marker;
import com.dj.R;
import com.dj.net.bean.OrganizationPosition;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationPositionResponse;

import java.util.List;

class OrganizationResponseListener implements Response.Listener<BaseResponse<OrganizationPositionResponse>> {
	final InfoFragment fragment;

	OrganizationResponseListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseResponse<OrganizationPositionResponse> arg0) {
		if (arg0 == null) {
			fragment.dismissDialogs();
			fragment.showToast(fragment.getString(R.string.system_data_error));
		} else {
			fragment.dismissDialogs();
			String retCode = arg0.getRetCode();
			String retMsg = arg0.getRetMsg();
			if ("0".equals(retCode)) {
				List<OrganizationPosition> list = arg0.getResponse().getNearorgList();
				if (list == null) {
					fragment.listView.onLoadComplete();
					return;
				}
				// Location search: old markers are removed from the map before the lists are
				// cleared, and the count shown is the list size.
				if (fragment.useLocation) {
					for (Marker m  : fragment.searchMarkers) {
						m.remove();
					}
					fragment.searchMarkers.clear();
					fragment.organizations.clear();
					fragment.countText.setText(list.size() + "个组织");
					if (list.size() != 0) {
						fragment.organizations.addAll(list);
						fragment.addOrganizationMarkers();
					}
				} else {
					// Paged search: the count shown is the server's row total, and totalPages
					// bounds later page loads in PullRefreshListener.
					fragment.countText.setText(arg0.getResponse().getRows() + "个组织");
					fragment.totalPages = Integer.parseInt(arg0.getResponse().getTotalPages());
					if (list.size() != 0) {
						fragment.organizations.addAll(list);
						fragment.addOrganizationMarkers();
						// 第一次请求时将地图定位至第一个坐标
						if (fragment.needReload) {
							Double x = Double.parseDouble(((OrganizationPosition) list.get(0)).getLongitude());
							Double y = Double.parseDouble(((OrganizationPosition) list.get(0)).getLatitude());
							fragment.moveMapTo(x, y);
							fragment.needReload = false;
						}
					}
				}
				fragment.refreshList();
			} else {
				fragment.dismissDialogs();
				fragment.showToast(retMsg);
			}
			fragment.listView.onLoadComplete();
		}
	}
}
