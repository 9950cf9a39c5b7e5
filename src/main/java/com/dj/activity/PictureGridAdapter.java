/*
 * Supplies the picture grid of the task evaluation detail screen from the activity's pictures
 * list, reusing item views through a PictureViewHolder kept as the view tag. Each item loads its
 * image from its URL, opens the photo viewer on click through PictureClickListener2, and gets a
 * PictureTouchListener that suppresses the click after a horizontal drag.
 */
package com.dj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.net.bean.Picture;
import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

public class PictureGridAdapter extends BaseAdapter {
	final TaskEvaluationDetailActivity activity;

	public PictureGridAdapter(TaskEvaluationDetailActivity taskEvaluationDetailActivity) {
		super();
		activity = taskEvaluationDetailActivity;
	}

	@Override
	public int getCount() {
		// The count follows activity.pictures, so that list must be set before the adapter is
		// attached.
		return activity.pictures.size();
	}

	@Override
	public Object getItem(int i) {
		// Items are identified by position alone; getView reads the actual Picture from
		// activity.pictures.
		return Integer.valueOf(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewgroup) {
		View itemView;
		PictureViewHolder pictureviewholder;
		// A recycled view already carries its holder as tag, so only a new view is inflated and
		// has its image view looked up.
		if (view != null) {
			itemView = view;
			pictureviewholder = (PictureViewHolder) itemView.getTag();
		} else {
			itemView = activity.getLayoutInflater().inflate(R.layout.item_picture_grid, null);
			pictureviewholder = new PictureViewHolder(this);
			pictureviewholder.image = (SquareCenterImageView) itemView.findViewById(R.id.grid_picture);
			itemView.setTag(pictureviewholder);
		}
		Picture picture = (Picture) activity.pictures.get(position);
		// picUrl is relative and is joined to a fixed base prefix. A null or empty URL shows the
		// placeholder image and clears the click listener.
		if(picture.getPicUrl() != null && picture.getPicUrl().length()>0){
			String url = "http://images.example/" + picture.getPicUrl();
			ImageLoader.display(activity, pictureviewholder.image, url, R.drawable.pic_err, R.drawable.pic_err, R.drawable.pic_load, true);
			pictureviewholder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pictureviewholder.image.setOnClickListener(new PictureClickListener2(this, position));
		}else{
			pictureviewholder.image.setImageResource(R.drawable.pic_err);
			pictureviewholder.image.setOnClickListener(null);
		}
		pictureviewholder.image.setOnTouchListener(new PictureTouchListener(this, pictureviewholder));
		return itemView;
	}
}
