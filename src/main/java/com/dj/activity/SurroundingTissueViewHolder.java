/*
 * Holds one TextView reference for a list row, alongside the owning activity passed to its
 * constructor.
 */
package com.dj.activity;

import android.widget.TextView;

class SurroundingTissueViewHolder {
    final SurroundingTissueActivity activity;
    TextView textView;
    
    SurroundingTissueViewHolder(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }
}
