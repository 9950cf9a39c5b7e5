/*
 * Holds one image view and one text view for a PartyMenuAdapter row, plus the owning adapter.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {

    final PartyMenuAdapter owner;

    ImageTextViewHolder(PartyMenuAdapter adapter) {
        this.owner = adapter;
    }

    ImageView image;
    TextView text;
}
