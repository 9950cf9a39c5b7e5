/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: what addOverlay builds an
 * overlay from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
