/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: an SSL error (SslError).
 */
package com.tencent.smtt.export.external.interfaces;

public interface m {
}
