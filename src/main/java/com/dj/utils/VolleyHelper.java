/*
 * Keeps one process-wide VolleyHelper and one Volley RequestQueue in static fields. getInstance
 * creates both lazily from the Context of its first call, and the contexts of later calls are
 * ignored. Callers reach the queue, or cancel tagged requests, through that instance.
 */
package com.dj.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * volley工具类
 */
public class VolleyHelper {

    private static RequestQueue requestQueue;

    public static VolleyHelper instance;

    private VolleyHelper(Context context) {

        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        final int cacheSize = memClass / 8;

        Log.i("VolleyUtil", "Volley初始化完成");

    }

    public static VolleyHelper getInstance(Context context) {

        if (instance == null) {
            instance = new VolleyHelper(context);
        }

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void cancelAll(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

}
