/*
 * Stand-in for the Baidu location SDK (a positioning device), not the SDK itself. The position it
 * delivers is the setting LocationClient.POSITION_PROPERTY (a system property, e.g.
 * -Dbaidu.location=30.274,120.155 or "latitude,longitude,radius"), read at each fix; without it no
 * fix is delivered. Fixes reach the listeners on the main thread: one after start() or
 * requestLocation(), and then every scan span while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String POSITION_PROPERTY = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    /** One more fix while started. */
    public void requestLocation() {
        if (started) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        }
    }

    private void deliver() {
        String setting = System.getProperty(POSITION_PROPERTY);
        if (!started || setting == null || setting.trim().isEmpty()) {
            return;
        }
        String[] parts = setting.split(",");
        BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 0f);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
