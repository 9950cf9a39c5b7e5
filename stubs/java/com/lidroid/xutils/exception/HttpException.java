/*
 * Small replacement for xUtils 2 (com.lidroid.xutils), not the library itself: the error a
 * download reports to RequestCallBack.onFailure.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
