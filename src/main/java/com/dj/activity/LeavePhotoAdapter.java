/*
 * Shows the photos picked for a leave request as a grid of square cells, followed by a trailing
 * add cell. Photo cells show their bitmap, open a full-screen view on tap and carry a visible
 * delete button. The add cell opens the album picker. Every cell also gets a touch listener that
 * cancels clicks after a sideways drag.
 */
package com.dj.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.views.zoomphoto.SquareCenterImageView;

public class LeavePhotoAdapter extends BaseAdapter{
    final LeaveActivity activity;
    public LeavePhotoAdapter(LeaveActivity activity)
    {
        this.activity = activity;
    }

    private int selectedPosition = -1;

    @Override
    public int getCount() {
        // One extra slot holds the add cell. For example, 3 photos give 4 cells: positions 0–2 are
        // photos and position 3 is the add cell. With no photos, only the add cell shows.
        return activity.pictures.size() + 1;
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
        final LeavePhotoViewHolder holder;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_work_photo_item, null);

            // holder
            holder = new LeavePhotoViewHolder(this);

            // photo
            holder.photo = (SquareCenterImageView) convertView.findViewById(R.id.photo);
            // deleteButton
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_button);

            convertView.setTag(holder);
        } else {
            holder = (LeavePhotoViewHolder) convertView.getTag();
        }



        // the last cell is the "add photo" button
        if (position == activity.pictures.size()) {
            holder.photo.setOnClickListener(null);
            // Hidden because the add cell has no photo to delete.
            holder.deleteButton.setVisibility(View.GONE);
            holder.photo.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.add_photo));
            holder.photo.setOnClickListener(new LeaveAddPhotoClickListener(this));
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Bitmaps come straight from the activity's in-memory list, so nothing is loaded here.
            holder.photo.setImageBitmap(activity.pictures.get(position));
            holder.photo.setOnClickListener(new LeavePhotoClickListener(this,position));
        }

        // New listeners are made on each bind, so their stored position matches the cell after
        // recycling or after a removal shifts positions.
        holder.deleteButton.setOnClickListener(new LeaveRemovePhotoClickListener(this,position));

        holder.photo.setOnTouchListener(new LeavePhotoTouchListener(this,holder));


        return convertView;
    }

}
