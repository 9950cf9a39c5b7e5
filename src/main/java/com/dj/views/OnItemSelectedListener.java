package com.dj.views;

/**
 * ItemSelectListener under another name, for DropdownPopup.setItemSelectListener.
 */
public interface OnItemSelectedListener extends ItemSelectListener {
}
