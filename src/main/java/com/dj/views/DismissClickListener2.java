/*
 * Click listener that dismisses the EvaluatePopup it was built with, whichever view it is attached
 * to.
 */
package com.dj.views;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final EvaluatePopup dialog;

    DismissClickListener2(EvaluatePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
