/*
 * Drives a resend-code label from a countdown: each tick disables the TextView, shows the seconds
 * left and greys it, and finishing restores the resend text, clickability and register colour. The
 * caller must call start() to begin it.
 */
package com.dj.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dj.R;

/**
 * 验证码倒计时器
 */
public class CodeCountdownTimer extends CountDownTimer {
    private Context context;
    private TextView textView;
    /**
     *参数 millisInFuture : 倒计时总时间（如60S，120s等）
     *参数 countDownInterval : 计时间隔
     */
    public CodeCountdownTimer(long millisInFuture, long countDownInterval, Context context,TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    //计时完毕
    @Override
    public void onFinish() {
        textView.setText("重新发送");
        // Clicks are turned back on only here, so the label stays inert for the whole countdown.
        textView.setClickable(true);
        textView.setTextColor(context.getResources().getColor(R.color.colorRegisterY));
    }

    //计时过程
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows as 59s.
        textView.setText("重新发送" + millisUntilFinished / 1000 + "s");
        textView.setTextColor(context.getResources().getColor(R.color.colorGray));
    }
}
