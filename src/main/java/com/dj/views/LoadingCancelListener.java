/*
 * On cancel, runs the LoadingDialog's callback if one is set, then dismisses that dialog; the
 * field dialog is used, not the parameter.
 */
package com.dj.views;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final LoadingDialog dialog;

    LoadingCancelListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancelled();
        }
        this.dialog.dismiss();
    }
}
