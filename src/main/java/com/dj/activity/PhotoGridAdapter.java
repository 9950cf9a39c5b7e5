/*
 * Supplies MissionAssignByMeDetailActivity's photo grid from its pictureUrls list. getView reuses
 * cell views through a PhotoViewHolder kept as the view tag. Each non-empty path gets a fixed host
 * prefix and is loaded through ImageLoader, and its photo gets a click listener that opens the
 * viewer. A touch listener on each photo works with the parent scroll view so that taps and
 * scrolling do not clash.
 */
package com.dj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

public class PhotoGridAdapter extends BaseAdapter {
	
	final MissionAssignByMeDetailActivity activity;
	private int lastPosition = -1;

	public PhotoGridAdapter(MissionAssignByMeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count reads the live list, so added or removed paths appear once
		// notifyDataSetChanged is called.
		return activity.pictureUrls.size();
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
	public View getView(final int position, View view, ViewGroup parent) {

		PhotoViewHolder holder = null;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.photo_grid_item, null);
			holder = new PhotoViewHolder(this);
			holder.photoView = (SquareCenterImageView) view.findViewById(R.id.photoView);
			holder.placeholderView = (ImageView) view.findViewById(R.id.placeholderView);
			view.setTag(holder);
		} else {
			// A recycled view already holds its holder, so the lookups above run only once per
			// inflated cell.
			holder = (PhotoViewHolder) view.getTag();
		}

		// Hide the placeholder
		holder.placeholderView.setVisibility(View.GONE);
		// A null or empty entry keeps its grid slot but shows the default drawable.
		if (activity.pictureUrls.get(position) != null && activity.pictureUrls.get(position).length() > 0) {
			String photoUrl = "http://portal.example/" + activity.pictureUrls.get(position);
			ImageLoader.display(activity, holder.photoView, photoUrl, R.drawable.default_photo, R.drawable.default_photo, R.drawable.load_image_failed, true);
			holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			holder.photoView.setOnClickListener(new PhotoClickListener(this, position));
		} else {
			holder.photoView.setImageResource(R.drawable.default_photo);
			// The click listener is cleared because a recycled view could otherwise keep the
			// previous photo's click.
			holder.photoView.setOnClickListener(null);
		}

		// A new touch listener is set on each bind, so it always refers to this cell's holder.
		holder.photoView.setOnTouchListener(new PhotoTouchListener(this, holder));

		return view;
	}

}
