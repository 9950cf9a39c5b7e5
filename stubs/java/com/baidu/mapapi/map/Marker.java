/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: a marker, with its position,
 * icon and extra info.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    final BitmapDescriptor icon;
    final boolean draggable;
    private Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
