/*
 * Opens the paged photo viewer at the tapped position over the full list of picture URLs, without
 * a transition animation.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class PictureViewClickListener implements View.OnClickListener{
    final TaskPictureAdapter adapter;
    final int position;
    PictureViewClickListener(TaskPictureAdapter adapter,int position){
        this.adapter=adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PhotoViewPageActivity.class);
        // TaskDetailResponseListener fills photoPaths in the same order as pictures, so a grid
        // position indexes the same picture.
        intent.putStringArrayListExtra("photoList", adapter.activity.photoPaths);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }
}
