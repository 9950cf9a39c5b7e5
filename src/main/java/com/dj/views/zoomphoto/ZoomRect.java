/*
 * Holds a mutable position and size for a zoom animation; clone gives a shallow copy that shares
 * the same image view reference.
 */
package com.dj.views.zoomphoto;

class ZoomRect implements Cloneable {
	float left;
	float top;
	float width;
	float height;
	final SmoothImageView imageView;

	ZoomRect(SmoothImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		return "[left:" + left + " top:" + top + " width:" + width + " height:" + height + "]";
	}
}
