/*
 * Writes the text chosen in the picker into the share screen's category label.
 */
package com.dj.activity;

import com.dj.views.pickerview.TextPickListener;

class ShareTextPickerListener implements TextPickListener {
    final MyShareActivity activity;

    ShareTextPickerListener(MyShareActivity myShareActivity) {
        this.activity = myShareActivity;
    }

    public void onTextPicked(String str) {
        this.activity.categoryText.setText(str);
    }
}
