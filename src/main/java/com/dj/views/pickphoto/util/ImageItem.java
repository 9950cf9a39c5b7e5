package com.dj.views.pickphoto.util;

import android.graphics.Bitmap;

/**
 * One picture on the device. bitmap is read from imagePath when first asked for; the screen that
 * uploads it may replace it (rotated).
 */
public class ImageItem {
    public String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            try {
                bitmap = com.dj.utils.BitmapUtils.loadBitmap(imagePath);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
