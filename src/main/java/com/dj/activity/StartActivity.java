/*
 * A splash screen shows a two-second countdown that StartCountdownTask drives on the main-thread
 * Handler, starting 500 ms after creation. StartActivityClickListener handles the skip area. Back
 * must be pressed twice within two seconds to leave, and leaving cancels the pending countdown.
 */
package com.dj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.R;
import com.dj.utils.StatusBarUtils;

public class StartActivity extends Activity {
    private LinearLayout skipLayout;
    TextView countdownView;

    private long lastBackTime = 0;

    int tickCount;
    private final int delaySeconds = 2;
    Handler handler = new Handler();
    Runnable countdownTask = new StartCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        StatusBarUtils.applyStatusBar(this);
        countdownView = findViewById(R.id.countdown);
        skipLayout = findViewById(R.id.skip_layout);

        countdownView.setText(delaySeconds + "s");
        handler.postDelayed(countdownTask, 500);

        skipLayout.setOnClickListener(new StartActivityClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at t=0 shows the toast, and a second press at t=1500 is within 2000
            // ms and exits. A press at t=2500 would show the toast again instead. lastBackTime
            // starts at 0, so the first press always shows the toast.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(this, getString(R.string.exit_toast_message), Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                // Removing the pending task keeps the countdown from running after the screen has
                // finished.
                handler.removeCallbacks(countdownTask);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
