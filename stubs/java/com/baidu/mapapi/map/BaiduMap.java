/*
 * Stand-in for the Baidu map SDK (a map renderer), not the SDK itself: the map's state. It keeps
 * its overlays (markers, circles), map status, location data and info window, calls its
 * map-status listener when the status is set, on the main thread as a moving map would, and its
 * marker-click listener when MapView is tapped where a marker stands (a plain Mercator projection
 * around the map's centre: 256 pixels span the world at zoom 0).
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private MyLocationData locationData;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus from = mapStatus;
        final MapStatus to = update.apply(from);
        mapStatus = to;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusChangeListener;
                if (l != null) {
                    l.onMapStatusChangeStart(from);
                    l.onMapStatusChange(to);
                    l.onMapStatusChangeFinish(to);
                }
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** A tap dx, dy pixels from the view's centre; the topmost marker within slop pixels is clicked. */
    boolean tap(float dx, float dy, float slop) {
        LatLng centre = mapStatus.target;
        if (markerClickListener == null || centre == null) {
            return false;
        }
        double pixelsPerDegree = 256 * Math.pow(2, mapStatus.zoom >= 0 ? mapStatus.zoom : 12) / 360;
        double latitudeStretch = 1 / Math.cos(Math.toRadians(centre.latitude));
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker) {
                Marker marker = (Marker) overlays.get(i);
                double x = (marker.position.longitude - centre.longitude) * pixelsPerDegree;
                double y = (centre.latitude - marker.position.latitude) * pixelsPerDegree * latitudeStretch;
                if (Math.abs(x - dx) <= slop && Math.abs(y - dy) <= slop) {
                    return markerClickListener.onMarkerClick(marker);
                }
            }
        }
        return false;
    }

    void clear() {
        overlays.clear();
        infoWindow = null;
    }
}
