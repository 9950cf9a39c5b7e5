/*
 * Fills the user info panel when a shared-location marker is tapped, reading the
 * SharedLocationUser stored under "position" in the marker's extra info.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.dj.R;
import com.dj.net.bean.SharedLocationUser;
import com.dj.utils.image.ImageLoader;

class SharedLocationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final SharedLocationActivity activity;

    SharedLocationMarkerClickListener(final SharedLocationActivity sharedlocationactivity) {
        super();
        activity = sharedlocationactivity;
    }

    public boolean onMarkerClick(Marker marker) {
        // Always returned false, leaving the click unconsumed by this listener.
        boolean result = false;
        Bundle infoBundle = marker.getExtraInfo();
        // Markers without extra info are ignored, leaving the panel as it was.
        if (infoBundle != null) {
            SharedLocationUser user = (SharedLocationUser) infoBundle.get("position");
            this.activity.userInfoLayout.setVisibility(View.VISIBLE);
            // The avatar URL is a fixed server address followed by the user's head picture path.
            ImageLoader.display(this.activity, this.activity.avatarView, "http://server.example/" + user.getHeadPic(), R.drawable.map_icon_head, R.drawable.map_icon_head, R.drawable.avatar_load_failed, true);
            // The name line reads as the name, a hyphen, then the branch id.
            this.activity.userNameView.setText(user.getName() + "-" + user.getBranchId());
            this.activity.organizeView.setText(user.getOrganizes());
        }
        return result;
    }
}
