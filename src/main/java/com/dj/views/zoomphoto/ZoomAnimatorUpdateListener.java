/*
 * Copies each frame's animated values into the SmoothImageView's shared state holder and
 * background alpha, then redraws. The values are scale, rectangle left, top, width and height, and
 * alpha.
 */
package com.dj.views.zoomphoto;

import android.animation.ValueAnimator;
import android.app.Activity;

class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final SmoothImageView imageView;

	ZoomAnimatorUpdateListener(SmoothImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public synchronized void onAnimationUpdate(ValueAnimator animation) {
		// Each name must match a property the animator was built with; an unknown name gives null
		// and the cast then fails.
		imageView.stateHolder.scale = (float) animation.getAnimatedValue("scale");
		imageView.stateHolder.currentRect.left = (float) animation.getAnimatedValue("left");
		imageView.stateHolder.currentRect.top = (float) animation.getAnimatedValue("top");
		imageView.stateHolder.currentRect.width = (float) animation.getAnimatedValue("width");
		imageView.stateHolder.currentRect.height = (float) animation.getAnimatedValue("height");
		imageView.backgroundAlpha = (int) animation.getAnimatedValue("alpha");

		// The window's decor view is also invalidated, so the view's context must be an Activity.
		imageView.invalidate();
		((Activity) imageView.getContext()).getWindow().getDecorView().invalidate();
	}
}
