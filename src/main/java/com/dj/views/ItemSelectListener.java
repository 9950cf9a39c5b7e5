/*
 * Receives the tapped row position from a DropdownPopup's list.
 */
package com.dj.views;

public interface ItemSelectListener {
    public void onItemSelected(int position);
}
