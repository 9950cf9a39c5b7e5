package com.dj.views.pickphoto.util;

import android.content.Context;

/**
 * Looks up a string resource of the app by its name, through the context the ImageManager was
 * given.
 */
public class LocalizedStrings {

    public static String get(String name) {
        Context context = ImageManager.getInstance().context;
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
