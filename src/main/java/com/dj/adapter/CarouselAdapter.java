/*
 * Feeds a list widget with carousel rows built from IndexedLabel items. setItems replaces the
 * backing list and refreshes, and getView inflates or reuses a row, keeping its views in a
 * CarouselViewHolder stored as the view tag. Each row shows a drawable chosen by the item's index,
 * its label and its extra value. The count container is hidden when the extra equals "0". The
 * constructor casts the context to BaseActivity to read display metrics, so it must be given that
 * kind of activity.
 */
package com.dj.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.activity.BaseActivity;
import com.dj.net.bean.IndexedLabel;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter's own list, which setItems fills from the caller's list, so later changes to
     * that list don't reach the rows.
     */
    private List<IndexedLabel> items = new ArrayList<>();
    private int density = 0;

    public CarouselAdapter(Context context) {
        this.context = context;

        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = (int) dm.density;
    }

    public IndexedLabel getBanner(int position) {
        return items.get(position);
    }

    /**
     * Clears before adding so a repeated call replaces the rows rather than appending; an empty
     * list leaves the widget with no rows.
     */
    public void setItems(List<IndexedLabel> banners) {
        this.items.clear();
        this.items.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBanner(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarouselViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.carousel_figure_item, null);
            viewHolder = new CarouselViewHolder(this);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.carousel_picture);
            viewHolder.title = (TextView)convertView.findViewById(R.id.item_uiint_text);
            viewHolder.count = (TextView)convertView.findViewById(R.id.carousel_count);
            viewHolder.container = (RelativeLayout)convertView.findViewById(R.id.carousel_count_container);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (CarouselViewHolder)convertView.getTag();
        }

        // getIndex() is used directly as a drawable resource id, so it must name an existing
        // drawable.
        viewHolder.image.setImageDrawable(context.getResources().getDrawable(getBanner(position).getIndex()));
        viewHolder.title.setText(getBanner(position).getLabel());
        viewHolder.count.setText(String.valueOf(getBanner(position).getExtra()));

        // Both views are reset to visible first, because a recycled row may still carry the hidden
        // state from its earlier position.
        viewHolder.image.setVisibility(View.VISIBLE);
        viewHolder.title.setVisibility(View.VISIBLE);
        // From position 5 onward the picture keeps its space but is not drawn; positions 0 to 4
        // show it.
        if (position > 4) {
            viewHolder.image.setVisibility(View.INVISIBLE);
        }

        if ("0".equals(getBanner(position).getExtra())) {
            viewHolder.container.setVisibility(View.GONE);
        }
        else {
            viewHolder.container.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
