/*
 * Wraps the list's requestLayout in a Runnable, so it can be handed to anything that takes one.
 */
package com.dj.views;

class LayoutRequestRunnable implements Runnable {
    final HorizontalListView listView;

    LayoutRequestRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run(){
        listView.requestLayout();
    }
}
