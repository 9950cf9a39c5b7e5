/*
 * Runs on the UI thread to build and show the session-expiry dialog that ApiRequest prepared,
 * replacing its content with a custom layout that has a message and two buttons. The Back key is
 * consumed, and each button's listener dismisses the dialog through the request's shared dialog
 * field.
 */
package com.dj.net;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dj.R;
import com.dj.activity.BaseActivity;
import com.dj.alarm.AlarmScheduler;
import com.dj.touch.TextColorTouchListener;

class MessageDialogRunnable implements Runnable {
    final ApiRequest request;
    final AlertDialog.Builder builder;
    final String message;

    MessageDialogRunnable( ApiRequest request,AlertDialog.Builder builder,String message) {
        this.request = request;
        this.builder = builder;
        this.message = message;
    }

    @Override
    public void run() {
        // Stored on the request so that GoMainClickListener and GoLoginClickListener can dismiss
        // it.
        request.dialog = builder.create();
        request.dialog.setOnKeyListener(new BackKeyBlocker(this));
        request.dialog.show();
        // The custom layout is set after show(), replacing the content AlertDialog installs when
        // shown, so the message is written into the layout's own text view below.
        request.dialog.getWindow().setContentView(R.layout.dialog_session_expired);

        TextView errorMsgTextView = (TextView) request.dialog.getWindow().findViewById(
                R.id.dialog_error_message);
        errorMsgTextView.setText(message);

        TextView resumeTextView = (TextView) request.dialog.getWindow().findViewById(
                R.id.dialog_resume);
        resumeTextView.setOnTouchListener(new TextColorTouchListener());
        resumeTextView.setBackgroundResource(R.drawable.dialog_button_selector);
        // The scheduled alarm is cancelled as soon as the dialog appears, before either button is
        // pressed.
        AlarmScheduler.cancelAlarm(BaseActivity.instance);
        resumeTextView.setOnClickListener(new GoMainClickListener(this));

        TextView relogin_textView = (TextView) request.dialog.getWindow().findViewById(
                R.id.dialog_relogin);
        relogin_textView.setOnTouchListener(new TextColorTouchListener());
        relogin_textView.setBackgroundResource(R.drawable.dialog_button_selector);

        relogin_textView.setOnClickListener(new GoLoginClickListener(this));
    }
}
