package com.dj.views.pickerview;

/**
 * The items a WheelView shows; an item is drawn as its String.valueOf.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
