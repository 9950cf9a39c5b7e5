/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: a circle drawn around a
 * point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    final LatLng center;
    final int radius;
    final int zIndex;
    final Stroke stroke;
    final int fillColor;

    Circle(LatLng center, int radius, int zIndex, Stroke stroke, int fillColor) {
        this.center = center;
        this.radius = radius;
        this.zIndex = zIndex;
        this.stroke = stroke;
        this.fillColor = fillColor;
    }
}
