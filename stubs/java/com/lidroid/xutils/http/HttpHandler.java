/*
 * Small replacement for xUtils 2 (com.lidroid.xutils), not the library itself: the handle of a
 * running download; a() cancels it, d() tells whether it was cancelled.
 */
package com.lidroid.xutils.http;

import java.net.HttpURLConnection;

public class HttpHandler {
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
        if (cancelled) {
            connection.disconnect();
        }
    }

    /** Cancels the download; no callback follows. */
    public void a() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    /** Whether a() was called. */
    public boolean d() {
        return cancelled;
    }
}
