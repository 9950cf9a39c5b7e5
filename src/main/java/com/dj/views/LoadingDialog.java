/*
 * Shows a centred loading dialog with a message and an animated image, optionally calling back
 * when the user cancels it. showWithCallback builds the content, applies the stored cancelable
 * flag and attaches LoadingCancelListener before showing, and the frame animation starts when the
 * window gains focus.
 */
package com.dj.views;

import com.dj.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private boolean cancelable = true;
    private Context context = null;
    LoadingCancelCallback callback = null;
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
    }

    public void setMessage(String tip) {
        TextView tvMsg = (TextView) this.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(tip);
        }
    }

    /**
     * The content view is set first so setMessage can find tv_msg; any exception during setup or
     * show is caught and ignored.
     */
    public void showWithCallback(String msg, LoadingCancelCallback callback)  {
        try {
            this.setContentView(R.layout.dialog_loading);
            this.getWindow().getAttributes().gravity = Gravity.CENTER;
            setCanceledOnTouchOutside(false);
            this.setMessage(msg);
            this.callback = callback;
            // The flag defaults to true, so unless setCancelable(false) was called earlier, the
            // back key cancels the dialog and reaches the callback.
            super.setCancelable(this.cancelable);
            setOnCancelListener(new LoadingCancelListener(this));
            this.show();
        } catch (Exception e) {

        }

    }
    public void show2(String msg)  {
       showWithCallback(msg, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Runs on every focus change and returns quietly when the layout has no loadingImageView
        // or the image has no background.
        ImageView imageView = (ImageView) this.findViewById(R.id.loadingImageView);
        if (imageView == null)
            return;
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();

        if (animationDrawable == null)
            return;

        animationDrawable.start();
    }

    /**
     * Only stores the flag; showWithCallback applies it to the dialog on each show.
     */
    @Override
    public void setCancelable (boolean cancelable){
        this.cancelable = cancelable;
    }
}
