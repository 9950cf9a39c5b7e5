/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: a plain view holding one
 * BaiduMap; it draws no map, and passes a tap on to the map (a click on the marker there).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
            map.tap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, 3 * slop);
        }
        return true;
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No scale bar is drawn. */
    public void showScaleControl(boolean show) {
    }

    /** No zoom buttons are drawn. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
