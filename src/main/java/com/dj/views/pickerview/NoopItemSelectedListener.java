/*
 * Wheel selection listener whose callback does nothing; the OptionPickerView it stores is never
 * read here.
 */
package com.dj.views.pickerview;

class NoopItemSelectedListener implements OnItemSelectedListener {

    NoopItemSelectedListener(OptionPickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index) {
    }

    final OptionPickerView owner;
}
