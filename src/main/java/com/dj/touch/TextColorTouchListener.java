package com.dj.touch;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Greys the text of a TextView while it is pressed and restores the colour on release. The touch
 * is not consumed, so the view's click listener still fires.
 */
public class TextColorTouchListener implements View.OnTouchListener {
    private int normalColor;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView textView = (TextView) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                normalColor = textView.getCurrentTextColor();
                textView.setTextColor(Color.GRAY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(normalColor);
                break;
        }
        return false;
    }
}
