/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: makes marker icons.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
