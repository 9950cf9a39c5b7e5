/*
 * Small replacement for xUtils 2 (com.lidroid.xutils), not the library itself: the callbacks of a
 * request, all called on the main thread.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** Before the connection is made. Some callers override it under its short name a(). */
    public void onStart() {
        a();
    }

    public void a() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
