/*
 * Caches the child views of one appeal row, so AppealTaskAdapter looks them up once per inflated
 * row rather than on every bind.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AppealViewHolder {
	TextView stateView;
	TextView titleView;
	Button actionButton;
	ImageView cycleIcon;
	View dividerView;
	View bottomView;
	final AppealTaskAdapter adapter;

	AppealViewHolder(AppealTaskAdapter adapter) {
		this.adapter = adapter;
	}
}
