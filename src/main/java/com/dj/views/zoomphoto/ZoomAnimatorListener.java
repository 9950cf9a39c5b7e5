/*
 * Reacts to the end of a zoom animation on a SmoothImageView: in mode 1 it resets the view's state
 * to 0, then reports the finished mode to the transform listener.
 */
package com.dj.views.zoomphoto;

import android.animation.Animator;

class ZoomAnimatorListener implements Animator.AnimatorListener {
	final SmoothImageView imageView;
	final int mode;

	ZoomAnimatorListener(SmoothImageView imageView, int mode) {
		this.imageView = imageView;
		this.mode = mode;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (mode == 1) {
			imageView.state = 0;
		}
		// The transform listener is optional, so a null one is skipped.
		if (null != imageView.transformListener) {
			imageView.transformListener.onTransformFinished(mode);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
