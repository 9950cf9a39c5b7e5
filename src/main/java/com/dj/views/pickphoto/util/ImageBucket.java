package com.dj.views.pickphoto.util;

/**
 * A folder of pictures, shown in the album by its newest picture.
 */
public class ImageBucket {
    public ImageItem coverImage;
}
