/*
 * Treats a hardware Enter key press in an editor as handled so the action is consumed; 66 is
 * KeyEvent.KEYCODE_ENTER, and IME actions that arrive with a null event return false.
 */
package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class ArticleRecommendationEnterListener implements TextView.OnEditorActionListener {
    final ArticleRecommendationActivity activity;

    ArticleRecommendationEnterListener(ArticleRecommendationActivity articleRecommendationActivity) {
        this.activity = articleRecommendationActivity;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return keyEvent != null && keyEvent.getKeyCode() == 66;
    }
}
