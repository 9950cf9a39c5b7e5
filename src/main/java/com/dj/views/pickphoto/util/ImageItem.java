package com.dj.views.pickphoto.util;

import android.graphics.Bitmap;

/**
 * One picture on the device. bitmap is filled in by the screen that uploads it.
 */
public class ImageItem {
    public String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
