/*
 * Caches a row's name and distance text views, so OrganizationDistanceAdapter can rebind recycled
 * rows.
 */
package com.dj.adapter;

import android.widget.TextView;

class OrganizationDistanceViewHolder {

    final OrganizationDistanceAdapter owner;

    OrganizationDistanceViewHolder(OrganizationDistanceAdapter adapter) {
        this.owner = adapter;
    }

    TextView nameText;
    TextView distanceText;
}
