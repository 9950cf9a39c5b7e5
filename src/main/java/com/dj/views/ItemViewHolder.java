package com.dj.views;

import com.dj.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// holds the item's view to prevent calling findViewByID() repeatedly.
class ItemViewHolder {
    ImageView iconView;
    TextView titleView;

    /**
     * Both views must exist in v's layout; otherwise findViewById returns null.
     */
    public ItemViewHolder(View v){
        titleView = v.findViewById(R.id.title_view);
        iconView = v.findViewById(R.id.icon_view);
    }
}
