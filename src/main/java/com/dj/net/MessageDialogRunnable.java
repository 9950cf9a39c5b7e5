package com.dj.net;

import android.app.AlertDialog;
import android.widget.TextView;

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
        request.dialog = builder.create();
        request.dialog.setOnKeyListener(new BackKeyBlocker(this));
        request.dialog.show();
        request.dialog.getWindow().setContentView(2130968752);

        TextView errorMsgTextView = (TextView) request.dialog.getWindow().findViewById(
                2131624509);
        errorMsgTextView.setText(message);

        TextView resumeTextView = (TextView) request.dialog.getWindow().findViewById(
                2131624510);
        resumeTextView.setOnTouchListener(new TextColorTouchListener());
        resumeTextView.setBackgroundResource(2130837827);
        AlarmScheduler.cancelAlarm(BaseActivity.instance);
        resumeTextView.setOnClickListener(new GoMainClickListener(this));

        TextView relogin_textView = (TextView) request.dialog.getWindow().findViewById(
                2131624511);
        relogin_textView.setOnTouchListener(new TextColorTouchListener());
        relogin_textView.setBackgroundResource(2130837827);

        relogin_textView.setOnClickListener(new GoLoginClickListener(this));
    }
}
