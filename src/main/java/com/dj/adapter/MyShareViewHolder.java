/*
 * Caches a share row's title, type and status texts, picture, divider and footer, so
 * MyShareAdapter can rebind recycled rows.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

import com.dj.views.zoomphoto.SquareCenterImageView;

class MyShareViewHolder {

    final MyShareAdapter owner;

    MyShareViewHolder(MyShareAdapter adapter) {
        this.owner = adapter;
    }

    TextView titleText;
    TextView typeText;
    TextView statusText;
    SquareCenterImageView picture;
    View divider;
    View footer;
}
