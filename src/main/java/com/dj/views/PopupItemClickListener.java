/*
 * Forwards a row tap's position to the popup's itemListener; setItemSelectListener must have been
 * called before any row is tapped.
 */
package com.dj.views;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final DropdownPopup popup;

    PopupItemClickListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.itemListener.onItemSelected(position);
    }
}
