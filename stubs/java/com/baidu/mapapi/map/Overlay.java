/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: something on the map;
 * remove() takes it off.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
