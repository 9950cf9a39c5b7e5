/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: makes map status changes.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
