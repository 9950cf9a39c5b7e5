/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: the answer to a page's
 * prompt dialog (JsPromptResult).
 */
package com.tencent.smtt.export.external.interfaces;

public interface k {
}
