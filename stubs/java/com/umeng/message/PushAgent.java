/*
 * Stand-in for the Umeng push SDK (a push service), not the SDK itself: one agent per
 * application; onAppStart() only notes the start in the log. No push server is contacted.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        Log.i("PushAgent", "app started; no push service in this stand-in");
    }
}
