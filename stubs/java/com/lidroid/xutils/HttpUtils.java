/*
 * Small replacement for xUtils 2 (com.lidroid.xutils), not the library itself: download() fetches
 * a URL over HTTP into a file on a background thread and reports to its RequestCallBack on the main
 * thread. With autoResume, a partly written file is continued with a Range request. autoRename
 * (renaming after the server's file name) is not done: the file keeps the name given.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs each download on a new thread of its own. onStart is called at once on the caller's thread;
 * progress, success and failure are posted to the main thread, and each runs only while
 * handler.d() returns false. Progress is posted at most every 300 ms and once more at the end. The
 * total is -1 when the server gives no length. If a Range request gets a 200 reply, the file is
 * written again from its start.
 */
public class HttpUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpHandler download(final String url, final String target, final boolean autoResume,
                                boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler handler = new HttpHandler();
        callBack.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    handler.setConnection(conn);
                    long have = autoResume && file.isFile() ? file.length() : 0;
                    if (have > 0) {
                        conn.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    int code = conn.getResponseCode();
                    if (code >= 300) {
                        throw new IOException("HTTP " + code);
                    }
                    boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                    if (!append) {
                        have = 0;
                    }
                    final long total = conn.getContentLength() < 0 ? -1 : have + conn.getContentLength();
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buf = new byte[8192];
                        long current = have;
                        long lastReport = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            current += n;
                            if (SystemClock.uptimeMillis() - lastReport >= 300) {
                                lastReport = SystemClock.uptimeMillis();
                                postLoading(handler, callBack, total, current);
                            }
                        }
                        postLoading(handler, callBack, total, current);
                    } finally {
                        out.close();
                        in.close();
                        conn.disconnect();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!handler.d()) {
                                callBack.onSuccess(new ResponseInfo<File>(file));
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!handler.d()) {
                                callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                            }
                        }
                    });
                }
            }
        }).start();
        return handler;
    }

    private void postLoading(final HttpHandler handler, final RequestCallBack<File> callBack,
                             final long total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.d()) {
                    callBack.onLoading(total, current, false);
                }
            }
        });
    }
}
