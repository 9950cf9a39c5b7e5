/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: an HTTP auth request
 * (HttpAuthHandler); b() tells whether a stored user name and password may be used.
 */
package com.tencent.smtt.export.external.interfaces;

public interface c {
    boolean b();
}
