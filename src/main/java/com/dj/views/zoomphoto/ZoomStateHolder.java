package com.dj.views.zoomphoto;

/**
 * Animation scene information maintenance class, starting position + end position + scaling ratio
 */
class ZoomStateHolder {
	ZoomRect startRect;			//Starting point
	ZoomRect endRect;			//End point
	ZoomRect currentRect;		//Information of the scenario state, real-time changes
	float fromScale;			//Pre animation scaling
	float toScale;				//End animation scaling
	float scale;				//Scene state scaling, real-time changes
	final SmoothImageView imageView;

	ZoomStateHolder(SmoothImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * currentRect becomes a copy of startRect, so frame updates never change startRect itself.
	 * startRect must be set first.
	 */
	void setStartState() {
		scale = fromScale;
		try {
			currentRect = (ZoomRect) startRect.clone();
		} catch (CloneNotSupportedException e) {
			// ZoomRect is Cloneable, so this is not reached in practice. currentRect would keep
			// its old value.
			e.printStackTrace();
		}
	}

	void setEndState() {
		scale = toScale;
		try {
			currentRect = (ZoomRect) endRect.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
}
