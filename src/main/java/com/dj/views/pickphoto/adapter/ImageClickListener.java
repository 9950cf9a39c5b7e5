/*
 * Click handler for one thumbnail cell. The adapter builds it with the cell's check mark view and
 * position, and it updates both the shared selection and that check mark icon.
 */
package com.dj.views.pickphoto.adapter;

import com.dj.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dj.views.pickphoto.util.SelectedPhotos;

/**
 * Handles a tap on an image cell. In single mode it reports the position; otherwise it toggles the
 * item in SelectedPhotos.selectedItems.
 */
class ImageClickListener implements View.OnClickListener {
    /**
     * Index into adapter.images, where 0 is the camera entry, so image positions start at 1.
     */
    int position;
    ImageView imageView;
    final ImagePickerAdapter adapter;

    public ImageClickListener(ImagePickerAdapter adapter, ImageView imageView,
                              int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Single mode reports the position without touching the selection.
        if (adapter.singleMode) {
            adapter.imageListener.onImageSelected(position);
        } else {
            if (SelectedPhotos.selectedItems.contains(adapter.images.get(position))) {
                imageView.setImageResource(R.drawable.btn_unselected);
                SelectedPhotos.selectedItems.remove(adapter.images.get(position));
            } else {
                // existingCount plus the current selections must be at most 5 before adding, so
                // the total stays at most 6. For example, 2 existing and 4 selected gives 6, which
                // shows a toast instead of adding.
                if (adapter.existingCount + SelectedPhotos.selectedItems.size() <= 5) {
                    imageView.setImageResource(R.drawable.btn_selected);
                    SelectedPhotos.selectedItems.add(adapter.images.get(position));
                } else {
                    Toast.makeText(adapter.context, "最多可选择6张图片", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
