/*
 * Dialog button handler that only dismisses the dialog; the stored chrome client is not used here.
 */
package com.dj.x5webview;

import android.content.DialogInterface;

class X5DialogDismissListener implements DialogInterface.OnClickListener {
    final X5WebChromeClient chromeClient;

    X5DialogDismissListener(X5WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
