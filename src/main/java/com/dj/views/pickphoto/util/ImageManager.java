package com.dj.views.pickphoto.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from the media store and groups them by folder.
 */
public class ImageManager {
    private static ImageManager instance;
    Context context;
    private List<ImageBucket> buckets = new ArrayList<ImageBucket>();
    private boolean loaded = false;

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * refresh reads the media store again; otherwise the folders of the last read are returned.
     * Folders come newest first.
     */
    public List<ImageBucket> loadBuckets(boolean refresh) {
        if (refresh || !loaded) {
            Map<String, ImageBucket> byFolder = new LinkedHashMap<String, ImageBucket>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(0);
                    if (!byFolder.containsKey(bucketId)) {
                        ImageBucket bucket = new ImageBucket();
                        bucket.coverImage = new ImageItem();
                        bucket.coverImage.imagePath = cursor.getString(1);
                        byFolder.put(bucketId, bucket);
                    }
                }
                cursor.close();
            }
            buckets = new ArrayList<ImageBucket>(byFolder.values());
            loaded = true;
        }
        return buckets;
    }
}
