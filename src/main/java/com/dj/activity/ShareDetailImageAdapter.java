/*
 * Read-only grid adapter for the photos on a share detail screen, with one cell per entry in the
 * activity's photoUrls. Each cell is inflated once, its views are cached in a
 * ShareDetailImageHolder kept in the view tag, and the cell is rebound on reuse. Entries that
 * carry a name load from the image host and open a pager when tapped. Every cell gets a touch
 * listener that decides whether the touch counts as a click.
 */
package com.dj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

public class ShareDetailImageAdapter extends BaseAdapter {
    final MyShareDetailActivity activity;
    private int selectedPosition;

    public ShareDetailImageAdapter(MyShareDetailActivity myShareDetailActivity) {
        this.selectedPosition = -1;
        this.activity = myShareDetailActivity;
    }

    public int getCount() {
        return this.activity.photoUrls.size();
    }

    /**
     * The grid does not use item or id; getView reads photoUrls directly.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ShareDetailImageHolder holder;
        View view2;
        if (view == null) {
            view2 = this.activity.getLayoutInflater().inflate(R.layout.share_detail_item, null);
            holder = new ShareDetailImageHolder(this);
            holder.image = (SquareCenterImageView) view2.findViewById(R.id.image);
            holder.deleteButton = (ImageView) view2.findViewById(R.id.delete_button);
            view2.setTag(holder);
        } else {
            view2 = view;
            holder = (ShareDetailImageHolder) view2.getTag();
        }
        // The detail screen offers no removal, so the delete button is hidden on every bind.
        holder.deleteButton.setVisibility(View.GONE);
        // A null or empty name, such as the single empty entry produced when the picture string is
        // empty, shows the default drawable and skips the network load.
        if (this.activity.photoUrls.get(i) == null || this.activity.photoUrls.get(i).length() <= 0) {
            holder.image.setImageResource(R.drawable.default_img);
        } else {
            // Stored entries are relative names, and the host prefix is added here.
            String str = "http://images.example/" + this.activity.photoUrls.get(i);
            ImageLoader.display(this.activity, holder.image, str, R.drawable.default_img, R.drawable.default_img, R.drawable.error_image, true);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setOnClickListener(new ShareDetailPhotoClickListener(this, i));
        }
        holder.image.setOnTouchListener(new ShareDetailImageTouchListener(this, holder));
        return view2;
    }
}
