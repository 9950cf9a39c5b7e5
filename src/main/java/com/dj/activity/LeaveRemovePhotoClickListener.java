/*
 * Deletes the photo at the cell's position from the leave screen's list. It then refreshes the
 * grid so positions and the add cell are rebuilt.
 */
package com.dj.activity;

import android.view.View;

class LeaveRemovePhotoClickListener implements View.OnClickListener {

    final LeavePhotoAdapter adapter;
    final int position;

    LeaveRemovePhotoClickListener(LeavePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // List.remove(Object) drops the first element equal to the one at this position.
        adapter.activity.pictures.remove(adapter.activity.pictures.get(position));
        adapter.notifyDataSetChanged();
    }
}
