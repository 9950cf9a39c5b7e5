/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: what decides about an SSL
 * error (SslErrorHandler).
 */
package com.tencent.smtt.export.external.interfaces;

public interface n {
}
