/*
 * Small replacement for xUtils 2 (com.lidroid.xutils), not the library itself: display() hands the
 * image on to Glide 3.7.0 with the loading image, failure image and disk-cache setting configured.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    private final Context context;
    private int loadingImage;
    private int failedImage;
    private boolean diskCache = true;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    /** Image shown while loading. */
    public void a(int resId) {
        loadingImage = resId;
    }

    /** Image shown when loading fails. */
    public void b(int resId) {
        failedImage = resId;
    }

    /** Whether the image is kept in the disk cache. */
    public void a(boolean enabled) {
        diskCache = enabled;
    }

    public void display(ImageView view, String uri) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(uri)
                .diskCacheStrategy(diskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        if (loadingImage != 0) {
            request = request.placeholder(loadingImage);
        }
        if (failedImage != 0) {
            request = request.error(failedImage);
        }
        // Like xUtils, the load leaves the view's tag to the app (PhotoPagerAdapter sets it): Glide
        // keeps its request for the view here instead of in the tag.
        request.into(new GlideDrawableImageViewTarget(view) {
            @Override
            public void setRequest(Request request) {
                REQUESTS.put(view, request);
            }

            @Override
            public Request getRequest() {
                return REQUESTS.get(view);
            }
        });
    }

    private static final Map<View, Request> REQUESTS = new WeakHashMap<View, Request>();
}
