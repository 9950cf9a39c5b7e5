/*
 * Caches one carousel row's picture, title, count and count container, so CarouselAdapter can
 * rebind a recycled row.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CarouselViewHolder {

    final CarouselAdapter owner;

    CarouselViewHolder(CarouselAdapter adapter) {
        this.owner = adapter;
    }

    ImageView image;
    TextView title;
    TextView count;
    RelativeLayout container;
}
