/*
 * Stand-in for the Umeng share SDK (a share service), not the SDK itself: its log, written to the
 * Android log.
 */
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
