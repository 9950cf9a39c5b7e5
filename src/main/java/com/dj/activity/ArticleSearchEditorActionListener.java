package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Consumes only Enter key events. Every other editor action falls through to the default handling.
 */
class ArticleSearchEditorActionListener implements TextView.OnEditorActionListener {

    final ArticleRecommendationActivity activity;

    ArticleSearchEditorActionListener(ArticleRecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions from the soft keyboard arrive without a key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
