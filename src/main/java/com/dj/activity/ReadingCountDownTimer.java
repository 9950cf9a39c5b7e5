/*
 * Countdown for ReadingContentActivity. Each tick passes the remaining whole seconds to
 * updateCountdown, so 59999 ms gives 59, and when the time runs out markChapterState is called.
 */
package com.dj.activity;

import android.os.CountDownTimer;

class ReadingCountDownTimer extends CountDownTimer {
    final ReadingContentActivity activity;

    public ReadingCountDownTimer(ReadingContentActivity readingContentActivity, long j, long j2) {
        super(j, j2);
        this.activity = readingContentActivity;
    }

    @Override
    public void onFinish() {
        this.activity.markChapterState();
    }

    @Override
    public void onTick(long j) {
        this.activity.updateCountdown(j / 1000);
    }
}
