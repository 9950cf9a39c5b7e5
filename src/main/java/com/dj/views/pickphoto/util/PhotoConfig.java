package com.dj.views.pickphoto.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared settings of the photo picker: how many photos may be chosen, and its open screens.
 */
public class PhotoConfig {
    public static int maxCount = 6;
    public static List<Activity> activities = new ArrayList<Activity>();
}
