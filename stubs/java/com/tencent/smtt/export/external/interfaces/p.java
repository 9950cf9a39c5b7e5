/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: a resource a client serves in
 * place of a request (WebResourceResponse).
 */
package com.tencent.smtt.export.external.interfaces;

public class p {
}
