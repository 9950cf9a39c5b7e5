/*
 * Grid adapter for the photos chosen on the share screen, backed by the activity's selectedBitmaps
 * list plus one trailing add cell. Views are inflated once and cached in a ShareImageHolder tag,
 * and each bind resets the listeners to match the cell's role. Photo cells show their bitmap with
 * a delete button and open a preview when tapped. The add cell starts photo picking through
 * ShareAddPhotoClickListener.
 */
package com.dj.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.views.zoomphoto.SquareCenterImageView;

public class ShareImageAdapter extends BaseAdapter {
    final MyShareActivity activity;
    private int selectedPosition;

    public ShareImageAdapter(MyShareActivity myShareActivity) {
        this.selectedPosition = -1;
        this.activity = myShareActivity;
    }

    public int getCount() {
        // One extra cell for the "add photo" button
        return this.activity.selectedBitmaps.size() + 1;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ShareImageHolder holder;
        View view2;
        if (view == null) {
            view2 = this.activity.getLayoutInflater().inflate(R.layout.share_detail_item, null);
            holder = new ShareImageHolder(this);
            holder.image = (SquareCenterImageView) view2.findViewById(R.id.image);
            holder.deleteButton = (ImageView) view2.findViewById(R.id.delete_button);
            view2.setTag(holder);
        } else {
            view2 = view;
            holder = (ShareImageHolder) view2.getTag();
        }
        // With two bitmaps the count is 3: positions 0 and 1 are photos, and position 2, which
        // equals the list size, is the add cell.
        if (i == this.activity.selectedBitmaps.size()) {
            // The listener is cleared first because a recycled view may still carry one from a
            // photo position.
            holder.image.setOnClickListener(null);
            holder.deleteButton.setVisibility(View.GONE);
            // The add drawable is decoded again on every bind of this cell.
            holder.image.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.tianjiatupian));
            holder.image.setOnClickListener(new ShareAddPhotoClickListener(this));
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setImageBitmap((Bitmap) this.activity.selectedBitmaps.get(i));
            holder.image.setOnClickListener(new SharePhotoClickListener(this, i));
        }
        // The delete listener is attached to the add cell too, but that cell's button is hidden.
        holder.deleteButton.setOnClickListener(new ShareRemovePhotoClickListener(this, i));
        // A new touch listener on each bind ties the click check to this holder's image.
        holder.image.setOnTouchListener(new ShareImageTouchListener(this, holder));
        return view2;
    }
}
