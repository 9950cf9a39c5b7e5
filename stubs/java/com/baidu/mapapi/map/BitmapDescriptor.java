/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: a marker icon, kept as its
 * drawable resource.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
