/*
 * Handles the server reply listing users who share their location and redraws their markers on the
 * map. On retCode "0" with a non-null share list, every old marker is removed, and both markers
 * and sharedUsers are cleared. The new users are then added, and addUserMarkers draws them. Any
 * other code shows retMsg as a toast; a null reply shows a generic data error.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.baidu.mapapi.map.Marker;
import com.dj.R;
import com.dj.net.bean.SharedLocationUser;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.SharedLocationResponse;

import java.util.Iterator;
import java.util.List;

class SharedLocationResponseCallback implements Response.Listener<BaseResponse<SharedLocationResponse>> {
    final SharedLocationActivity activity;
    
    SharedLocationResponseCallback(final SharedLocationActivity sharedlocationactivity) {
        super();
        activity = sharedlocationactivity;
    }
    
    @Override
    public void onResponse(final BaseResponse<SharedLocationResponse> baseresponse) {
        if (baseresponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
        }
        else {
            this.activity.dismissProgressDialog();
            final String retCode = baseresponse.getRetCode();
            final String retMsg = baseresponse.getRetMsg();
            if ("0".equals(retCode)) {
                final List<SharedLocationUser> shareList = baseresponse.getResponse().getShareList();
                // A null share list leaves the current markers in place, while an empty one clears
                // the map.
                if (shareList != null) {
                    final Iterator<Marker> iterator = this.activity.markers.iterator();
                    while (iterator.hasNext()) {
                        // Each marker is removed from the map before the list is cleared, so no
                        // stale marker stays drawn.
                        iterator.next().remove();
                    }
                    this.activity.markers.clear();
                    this.activity.sharedUsers.clear();
                    if (shareList.size() != 0) {
                        this.activity.sharedUsers.addAll(shareList);
                        this.activity.addUserMarkers();
                    }
                }
            }
            else {
                this.activity.dismissProgressDialog();
                this.activity.showToast(retMsg);
            }
        }
    }
}
