/*
 * The callback that BaseActivityFifthClickListener runs on a click when one is set.
 */
package com.dj.activity;

public interface FifthActionCallback {
    public void onAction();
}
