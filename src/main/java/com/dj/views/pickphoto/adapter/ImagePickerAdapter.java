/*
 * Feeds a grid of picker cells: position 0 shows a camera entry, and every later position shows a
 * thumbnail loaded with Glide. Each bind attaches new click listeners that read this adapter's
 * package-private fields, so the camera and image listeners can be set at any time before a tap.
 * In multi mode, each cell's check mark mirrors whether its item is in the static
 * SelectedPhotos.selectedItems list, which ImageClickListener changes.
 */
package com.dj.views.pickphoto.adapter;

import com.dj.R;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dj.views.pickphoto.util.ImageItem;
import com.dj.views.pickphoto.util.SelectedPhotos;

import java.util.ArrayList;

/**
 * Grid adapter whose first cell is a camera entry and whose other cells are image thumbnails.
 * Multi-selection is kept in SelectedPhotos.selectedItems.
 */
public class ImagePickerAdapter extends BaseAdapter {

    /**
     * The caller's list, which the constructor changes by inserting the camera placeholder at
     * index 0.
     */
    ArrayList<ImageItem> images;
    Context context;
    private DisplayMetrics metrics;
    OnCameraClickListener cameraListener;
    OnImageSelectedListener imageListener;
    /**
     * When true, taps report the position and check marks are left alone.
     */
    Boolean singleMode;
    /**
     * Count of images already chosen elsewhere; ImageClickListener adds it to the selection size
     * when it applies its limit of 6.
     */
    int existingCount;

    public ImagePickerAdapter(Context context,
                              ArrayList<ImageItem> images, Boolean singleMode,
                              int existingCount) {
        this.context = context;
        this.existingCount = existingCount;
        this.images = images;
        // Position 0 is reserved for the camera entry
        this.images.add(0, new ImageItem());
        this.singleMode = singleMode;
        // The cast below needs the context to be an Activity; any other Context throws
        // ClassCastException.
        metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
    }

    public void setImageListener(OnImageSelectedListener listener) {
        imageListener = listener;
    }

    public void setCameraListener(OnCameraClickListener listener) {
        cameraListener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Recycles cells: a new cell is inflated once and keeps its ViewHolder as its tag. Every call
     * then resets visibility, image and listeners for the given position, because a recycled cell
     * may have shown the camera or another image.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.griditem_image_picker, parent, false);

            holder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.ipImage);

            holder.cameraLayout = (LinearLayout) convertView
                    .findViewById(R.id.ipCameraLayout);

            holder.checkMark = (ImageView) convertView
                    .findViewById(R.id.ipCheckMark);

            holder.imageLayout = (RelativeLayout) convertView
                    .findViewById(R.id.ipImageLayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Camera cell: hides the image views that a recycled image cell left visible.
        if (position == 0) {
            holder.cameraLayout.setVisibility(View.VISIBLE);

            holder.cameraLayout.setOnClickListener(new CameraClickListener(this));

            holder.imageLayout.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.GONE);

        } else {
            holder.cameraLayout.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.VISIBLE);

            String path;
            // Positions past the end of the list fall back to the camera_default marker and show
            // the error drawable.
            if (images != null && images.size() > position)
                path = images.get(position).imagePath;
            else
                path = "camera_default";
            if (path.contains("camera_default")) {
                holder.thumbnail.setImageResource(R.drawable.default_error);
            } else {
                ImageItem item = images.get(position);
                // Glide loads the file path, centre-cropped, and shows the error drawable if
                // loading fails.
                Glide.with(context)
                        .load(item.imagePath)
                        .error(R.drawable.default_error)
                        .centerCrop()
                        .into(holder.thumbnail);
            }

            holder.checkMark.setTag(position);

            // A new listener on each bind keeps the position correct when the cell is reused.
            holder.imageLayout
                    .setOnClickListener(new ImageClickListener(this,
                            holder.checkMark, position));

            // In single mode the check mark image keeps whatever the layout or an earlier bind
            // set.
            if (!singleMode) {
                if (SelectedPhotos.selectedItems.contains(images.get(position)))
                    holder.checkMark.setImageResource(R.drawable.btn_selected);
                else
                    holder.checkMark
                            .setImageResource(R.drawable.btn_unselected);
            }
        }

        return convertView;
    }

}
