/*
 * Toggles the fold state. It starts a worker thread that steps the title's max lines down or up,
 * plays the matching icon animation, and flips expanded at once, before the steps finish.
 */
package com.dj.views;

import android.view.View;

class FoldClickListener implements View.OnClickListener {
    final FoldTextView foldView;

    FoldClickListener(FoldTextView foldView) {
        this.foldView = foldView;
    }

    @Override
    public void onClick(View v) {
        if (foldView.expanded) {
            Thread shrinkThread = new Thread(new FoldCollapseRunnable(this));
            shrinkThread.start();
            foldView.holder.iconView.setAnimation(foldView.collapseAnimation);
            foldView.collapseAnimation.startNow();
            // expanded changes immediately, so the next tap chooses the other direction even while
            // steps are still being posted.
            foldView.expanded = false;
        } else {
            Thread spandThread = new Thread(new FoldExpandRunnable(this));
            spandThread.start();
            foldView.holder.iconView.setAnimation(foldView.expandAnimation);
            foldView.expandAnimation.startNow();
            foldView.expanded = true;
        }
    }
}
