/*
 * Holds a TextView reference together with the InfoFragment that owns it.
 */
package com.dj.fragment;

import android.widget.TextView;

class InfoFragmentHolder {

    TextView textView;
    final InfoFragment fragment;

    InfoFragmentHolder(InfoFragment fragment) {
        this.fragment = fragment;
    }

}
