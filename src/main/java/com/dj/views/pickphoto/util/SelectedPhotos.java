package com.dj.views.pickphoto.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos chosen in the picker, read by the screen that opened it.
 */
public class SelectedPhotos {
    public static List<ImageItem> selectedItems = new ArrayList<ImageItem>();
}
