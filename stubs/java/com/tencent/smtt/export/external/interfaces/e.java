/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: the callback of a custom
 * (full-screen) view (CustomViewCallback); a() reports it hidden.
 */
package com.tencent.smtt.export.external.interfaces;

public interface e {
    void a();
}
