/*
 * Binds the leave application's attached photos to a grid of square, display-only cells. Each cell
 * loads its image from the server by path. A cell with a path opens a full-screen pager on click.
 * Every cell shares a touch listener that tells taps apart from sideways drags.
 */
package com.dj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

/**
 * The cell count comes from leavePictures, while each cell's path is read from picUrls at the same
 * index. picUrls must therefore hold at least as many entries as leavePictures, or getView throws
 * IndexOutOfBoundsException.
 */
public class LeaveApplicationPhotoAdapter extends BaseAdapter {

    final LeaveApplicationActivity activity;
    public LeaveApplicationPhotoAdapter(LeaveApplicationActivity activity){
        this.activity = activity;
    }
    private int selectedPosition = -1;

    @Override
    public int getCount() {
        return activity.leavePictures.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LeaveApplicationPhotoViewHolder holder;

        // Recycled cells reuse the holder stored in the view's tag, so findViewById runs only when
        // a cell is first inflated.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_work_photo_item, null);

            // holder
            holder = new LeaveApplicationPhotoViewHolder(this);

            // photo
            holder.photo = (SquareCenterImageView) convertView.findViewById(R.id.photo);
            // deleteButton
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_button);

            convertView.setTag(holder);
        } else {
            holder = (LeaveApplicationPhotoViewHolder) convertView.getTag();
        }

        // Hidden on every bind, including recycled cells, because this screen only shows photos
        // and never deletes them.
        holder.deleteButton.setVisibility(View.GONE);

        // A null or empty path shows the background image and has its click listener cleared.
        if (activity.picUrls.get(position) != null && activity.picUrls.get(position).length() > 0) {

            // For example, path "a/1.jpg" becomes the fixed server prefix followed by "a/1.jpg".
            // The image is center-cropped into the square cell.
            String attUrl = "http://server.example/" + activity.picUrls.get(position);
            ImageLoader.display(activity, holder.photo, attUrl, R.drawable.photo_background, R.drawable.photo_background, R.drawable.loadpic_failed, true);

            holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A new listener is created on each bind, so it captures this cell's current position
            // for the pager.
            holder.photo.setOnClickListener(new LeaveApplicationPhotoClickListener(this,position));
        } else {
            holder.photo.setImageResource(R.drawable.photo_background);
            holder.photo.setOnClickListener(null);
        }

        // Attached to every cell, empty ones included, so scroll interception is handled wherever
        // the finger lands in the grid.
        holder.photo.setOnTouchListener(new LeaveApplicationPhotoTouchListener(this,holder));


        return convertView;
    }

}
