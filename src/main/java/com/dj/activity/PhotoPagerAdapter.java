/*
 * Shows PhotoViewPageActivity.photoList in a ViewPager, one page per entry, with getCount reading
 * the list size each time it is called. Each page inflates item_photo_pager, loads its entry's
 * image into a zoomable PhotoView through ImageLoader, and finishes the activity when the photo is
 * tapped. Pages are added to and removed from the pager directly, and the page view itself is the
 * key object.
 */
package com.dj.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dj.R;
import com.dj.utils.image.ImageLoader;
import com.dj.views.pickphoto.zoom.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    final PhotoViewPageActivity activity;

    public PhotoPagerAdapter(PhotoViewPageActivity photoViewPageActivity) {
        this.activity = photoViewPageActivity;
    }

    @Override
    public int getCount() {
        return this.activity.photoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View linearLayout = (LinearLayout) LayoutInflater.from(this.activity).inflate(
                R.layout.item_photo_pager, null);
        PhotoView photoView = (PhotoView) linearLayout.findViewById(R.id.pager_photo_view);
        photoView.setOnPhotoTapListener(new PhotoViewTapListener(this));
        // The list entry is appended to a fixed base address, and the full address is also stored
        // as the view's tag.
        String str = "http://media.example/" + this.activity.photoList.get(i);
        photoView.setTag(str);
        ImageLoader.display(this.activity, photoView, str, R.drawable.pic_err,
                R.drawable.pic_err, R.drawable.pic_load, true);
        ((ViewPager) viewGroup).addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A plain identity check is enough because instantiateItem returns the inflated page view
        // itself as the key.
        return view == obj;
    }
}
