/*
 * Grid adapter for the detail screen's pictures. For task type "1" the cells are the server
 * pictures, then the locally picked bitmaps, then one add tile, and each cell gets its own remove,
 * view or add listener. For other types only the server pictures are shown, and tapping one opens
 * the paged viewer. All state is read live from the activity's pictures and bitmaps lists, so
 * notifyDataSetChanged must follow any change to them.
 */
package com.dj.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.R;
import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

public class TaskPictureAdapter extends BaseAdapter {
    final TaskDetailActivity activity;
    private int selectedIndex = -1;

    public TaskPictureAdapter(TaskDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // For example, with 2 pictures and 3 bitmaps a type "1" task has 6 cells and the add tile
        // is at index 5.
        return "1".equals(activity.taskType) ? activity.pictures.size()+activity.bitmaps.size()+1 :activity.pictures.size() ;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PhotoItemHolder holder;
        // Each inflated view holds its holder in its tag. A reused view keeps the listeners,
        // visibility and scale type from its last position unless a branch below resets them.
        if(view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_task_photo, null);
            holder = new PhotoItemHolder(this);
            holder.image = (SquareCenterImageView) view.findViewById(R.id.iv_photo);
            holder.thumbnail = (ImageView) view.findViewById(R.id.iv_remove);
            view.setTag(holder);
        } else {
            holder = (PhotoItemHolder) view.getTag();
        }
        if("1".equals(activity.taskType)){
                // Server pictures load from the base address plus their relative path, with
                // default and loading drawables, and a tap opens the single viewer.
                if (i < activity.pictures.size()) {
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    if (activity.pictures.get(i).getPicUrl() != null && activity.pictures.get(i).getPicUrl().length() > 0) {
                        String url = "http://server.example/" + activity.pictures.get(i).getPicUrl();
                        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.display(activity, holder.image,
                                url, R.drawable.img_default_500x500,
                                R.drawable.img_default_500x500, R.drawable.pic_load, true);
                        holder.image.setOnClickListener(new PictureClickListener(this,holder.image));
                    } else {
                        holder.image.setImageResource(R.drawable.img_default_500x500);
                    }
                } else if(i == activity.pictures.size()+activity.bitmaps.size()) {
                    holder.image.setOnClickListener(null);
                    holder.thumbnail.setVisibility(View.GONE);
                    holder.image.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),R.drawable.ic_add));
                    holder.image.setOnClickListener(new AddPictureClickListener(this));
                } else {
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.image.setImageBitmap(activity.bitmaps.get(i - activity.pictures.size()));
                    holder.image.setOnClickListener(new LocalPictureClickListener(this,i));
                }
            // Every type "1" cell gets a remove listener, including the add tile, whose icon is
            // hidden.
            holder.thumbnail.setOnClickListener(new PictureRemoveClickListener(this,i));
        } else {
                holder.thumbnail.setVisibility(View.GONE);
                if (activity.pictures.get(i).getPicUrl() != null && activity.pictures.get(i).getPicUrl().length() > 0) {
                    String url = "http://server.example/" + activity.pictures.get(i).getPicUrl();
                    ImageLoader.display(activity, holder.image,
                            url, R.drawable.img_default_500x500,
                            R.drawable.img_default_500x500, R.drawable.pic_load, true);
                    holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.image.setOnClickListener(new PictureViewClickListener(this,i));
                } else {
                    holder.image.setImageResource(R.drawable.img_default_500x500);
                }
        }
        holder.image.setOnTouchListener(new ClickableTouchListener(this,holder));
        return view;
    }


}
