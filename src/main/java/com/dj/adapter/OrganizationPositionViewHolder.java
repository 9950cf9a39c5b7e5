/*
 * Caches a row's name text view, so OrganizationPositionAdapter can rebind recycled rows.
 */
package com.dj.adapter;

import android.widget.TextView;

class OrganizationPositionViewHolder {

    final OrganizationPositionAdapter owner;

    OrganizationPositionViewHolder(OrganizationPositionAdapter adapter) {
        this.owner = adapter;
    }

    TextView nameText;
}
