/*
 * Shows a short toast on click telling the user to tap outside the popup to close it; the click
 * itself closes nothing.
 */
package com.dj.activity;

import android.view.View;
import android.widget.Toast;

class SelectPicOutsideClickListener implements View.OnClickListener {
    final SelectPicPopupWindow window;

    SelectPicOutsideClickListener(final SelectPicPopupWindow selectpicpopupwindow) {
        super();
        window = selectpicpopupwindow;
    }

    public void onClick(View view) {
        Toast.makeText(this.window.getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
    }
}
