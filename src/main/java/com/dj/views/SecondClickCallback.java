/*
 * Notified when the CommandPopup's second area is tapped.
 */
package com.dj.views;

public interface SecondClickCallback {
    void onClick();
}
