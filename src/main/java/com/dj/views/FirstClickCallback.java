/*
 * Notified when the CommandPopup's first area is tapped.
 */
package com.dj.views;

public interface FirstClickCallback {
    void onClick();
}
