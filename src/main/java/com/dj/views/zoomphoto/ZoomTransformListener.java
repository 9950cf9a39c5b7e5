package com.dj.views.zoomphoto;

/**
 *  Animation complete callback interface
 */
public interface ZoomTransformListener {
	/**
	 * Receives the mode held by the ZoomAnimatorListener whose animation ended.
	 */
	void onTransformFinished(int mode);
}
