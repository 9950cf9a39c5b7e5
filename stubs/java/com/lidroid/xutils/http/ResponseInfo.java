/*
 * Small replacement for xUtils 2 (com.lidroid.xutils), not the library itself: what a finished
 * request hands to RequestCallBack.onSuccess.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
