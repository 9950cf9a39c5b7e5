/*
 * Caches a notice row's icon, title, time and content views, so NoticeAdapter can rebind recycled
 * rows.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {

    final NoticeAdapter owner;

    NoticeViewHolder(NoticeAdapter adapter) {
        this.owner = adapter;
    }

    ImageView icon;
    TextView titleText;
    TextView timeText;
    TextView contentText;

}
