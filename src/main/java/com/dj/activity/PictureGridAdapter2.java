/*
 * Feeds ThemeTwoTaskDetailActivity's picture grid from two activity lists: pictures from the
 * server and bitmaps picked locally. When taskType is "1", the grid lists server pictures, then
 * local bitmaps, then one add tile, and the tiles get delete, preview and add listeners. For any
 * other type it lists server pictures only, with no delete buttons, and a tap opens a pager. Every
 * tile also gets a PictureTouchListener2, which shares the activity's saved touch coordinates.
 */
package com.dj.activity;

import com.dj.R;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

/**
 * Adapter for displaying pictures for task detail.
 */
public class PictureGridAdapter2 extends BaseAdapter {

    final ThemeTwoTaskDetailActivity activity;

    private int selectedIndex = -1;

    public PictureGridAdapter2(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if ("1".equals(activity.taskType)) {
            // Example: 2 server pictures and 3 bitmaps give 6 tiles, with positions 0–1 server,
            // 2–4 local and 5 the add tile.
            return activity.pictures.size() + activity.bitmaps.size() + 1;
        } else {
            return activity.pictures.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PictureViewHolder2 holder;
        // Recycled views keep their holder in the tag, so each branch below resets visibility,
        // image and click listener instead of assuming a fresh view.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.piclist_item, null);
            holder = new PictureViewHolder2(this);
            holder.image = (SquareCenterImageView) view.findViewById(R.id.img_pic);
            holder.deleteButton = (ImageView) view.findViewById(R.id.btn_picture_delete);
            view.setTag(holder);
        } else {
            holder = (PictureViewHolder2) view.getTag();
        }

        if ("1".equals(activity.taskType)) {
            if (i < activity.pictures.size()) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                // A null or empty picUrl shows the error drawable and clears the click listener,
                // so a recycled tile does not keep an old preview.
                if (activity.pictures.get(i).getPicUrl() != null && activity.pictures.get(i).getPicUrl().length() > 0) {

                    // picUrl is relative and is joined to the fixed image host to form the URL
                    // that is loaded.
                    String imagePath = "http://images.example/" + activity.pictures.get(i).getPicUrl();
                    holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    final SquareCenterImageView imageView = holder.image;

                    ImageLoader.display(activity, holder.image, imagePath, R.drawable.pic_err, R.drawable.pic_err, R.drawable.pic_load, true);
                    holder.image.setOnClickListener(new PhotoPreviewClickListener(this, imageView));
                } else {
                    holder.image.setImageResource(R.drawable.pic_err);
                    holder.image.setOnClickListener(null);
                }
            } else {
                // The last position, pictures.size() + bitmaps.size(), is the add tile, which
                // hides its delete button.
                if (i == activity.pictures.size() + activity.bitmaps.size()) {
                    holder.image.setOnClickListener(null);
                    holder.deleteButton.setVisibility(View.GONE);

                    holder.image.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.add_photo));
                    holder.image.setOnClickListener(new AddPictureClickListener2(this));
                } else {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Local tiles use i - pictures.size() as the bitmap index, the same offset the
                    // preview and delete listeners use.
                    holder.image.setImageBitmap(activity.bitmaps.get(i - activity.pictures.size()));
                    holder.image.setOnClickListener(new LocalPhotoPreviewListener(this, i));
                }
            }
            // Every position in this mode gets a delete listener, including the add tile, whose
            // button is hidden.
            holder.deleteButton.setOnClickListener(new PictureDeleteClickListener(this, i));
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            // Here the count equals pictures.size(), so i always indexes pictures directly.
            if (activity.pictures.get(i).getPicUrl() != null && activity.pictures.get(i).getPicUrl().length() > 0) {
                String imagePath = "http://images.example/" + activity.pictures.get(i).getPicUrl();

                ImageLoader.display(activity, holder.image, imagePath, R.drawable.pic_err, R.drawable.pic_err, R.drawable.pic_load, true);

                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.image.setOnClickListener(new PhotoPageClickListener(this, i));
            } else {
                holder.image.setImageResource(R.drawable.pic_err);
                holder.image.setOnClickListener(null);
            }
        }
        // The touch listener goes on every tile, so the check that tells a move from a tap applies
        // to all of them.
        holder.image.setOnTouchListener(new PictureTouchListener2(this, holder));
        return view;
    }

}
