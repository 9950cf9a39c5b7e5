package com.dj.views.pickerview;

/**
 * Told the wheel position each time a WheelView comes to rest.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
