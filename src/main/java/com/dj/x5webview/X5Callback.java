/*
 * Abstract single-action callback; subclasses supply the work run by execute.
 */
package com.dj.x5webview;

public abstract class X5Callback {

    public abstract void execute();
}
