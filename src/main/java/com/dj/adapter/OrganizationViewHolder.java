/*
 * Caches an organization row's name text, divider and footer, so OrganizationAdapter can rebind
 * them.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

class OrganizationViewHolder {

    final OrganizationAdapter owner;

    OrganizationViewHolder(OrganizationAdapter adapter) {
        this.owner = adapter;
    }

    TextView nameText;
    View divider;
    View footer;
}
