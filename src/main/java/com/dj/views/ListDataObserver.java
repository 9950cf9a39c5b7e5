/*
 * Reacts to adapter notifications: a change sets dataChanged under the list's lock, and an
 * invalidation calls reset(); both then redraw and request a new layout.
 */
package com.dj.views;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    ListDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        synchronized(listView){
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
