/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: a change of the map status;
 * what it leaves unset keeps its old value.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus apply(MapStatus from) {
        return new MapStatus(status.target != null ? status.target : from.target,
                status.zoom >= 0 ? status.zoom : from.zoom);
    }
}
