/*
 * Handles a nearby-organization reply in one of two modes, chosen by nearbyByUser. When it is set,
 * the reply replaces the whole result: old markers and orgList are cleared, and the count label
 * shows the list size. Otherwise the reply is one page: its organizations are appended, the count
 * label shows the server's row total, and totalPages is stored. After a refresh, the map also
 * moves to the first organization. Both modes then refresh the adapter. Error codes toast retMsg,
 * and a null reply toasts a data error.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.baidu.mapapi.map.Marker;
import com.dj.R;
import com.dj.net.bean.OrganizationPosition;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationPositionResponse;

import java.util.List;

class SurroundingTissueResponseCallback implements Response.Listener<BaseResponse<OrganizationPositionResponse>> {
    final SurroundingTissueActivity activity;

    SurroundingTissueResponseCallback(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    @Override
    public void onResponse(final BaseResponse<OrganizationPositionResponse> baseresponse) {
        if (baseresponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
        } else {
            this.activity.dismissProgressDialog();
            String retCode = baseresponse.getRetCode();
            String retMsg = baseresponse.getRetMsg();
            if ("0".equals(retCode)) {
                List<OrganizationPosition> organizations = baseresponse.getResponse().getNearorgList();
                // A null list ends the list's loading state and returns.
                if (organizations == null) {
                    this.activity.orgListView.onLoadComplete();
                    return;
                } else {
                    if (this.activity.nearbyByUser) {
                        // Markers are removed from the map before the list is cleared, so none
                        // stay drawn.
                        for (Marker orgMarker : this.activity.orgMarkers) {
                            orgMarker.remove();
                        }
                        this.activity.orgMarkers.clear();
                        this.activity.orgList.clear();
                        // Here the count is this reply's size; for example, 7 items show "7个组织".
                        this.activity.countView.setText(organizations.size() + "个组织");
                        if (organizations.size() != 0) {
                            this.activity.orgList.addAll(organizations);
                            this.activity.addOrgMarkers();
                        }
                    } else {
                        this.activity.countView.setText(baseresponse.getResponse().getRows() + "个组织");
                        // A totalPages string that is not an integer makes parseInt throw
                        // NumberFormatException.
                        this.activity.totalPages = Integer.parseInt(baseresponse.getResponse().getTotalPages());
                        if (organizations.size() != 0) {
                            this.activity.orgList.addAll(organizations);
                            this.activity.addOrgMarkers();
                            // refreshFlag is set by a pull-to-refresh and cleared after one move,
                            // so later pages do not move the map.
                            if (this.activity.refreshFlag) {
                                Double longitude = Double.parseDouble(organizations.get(0).getLongitude());
                                Double latitude = Double.parseDouble(organizations.get(0).getLatitude());
                                this.activity.moveMapTo(longitude, latitude);
                                this.activity.refreshFlag = false;
                            }
                        }
                    }
                    this.activity.refreshAdapter();
                }
            } else {
                this.activity.dismissProgressDialog();
                this.activity.showToast(retMsg);
            }
            // Ends the list's loading state after both success and error codes.
            this.activity.orgListView.onLoadComplete();
        }
    }
}
