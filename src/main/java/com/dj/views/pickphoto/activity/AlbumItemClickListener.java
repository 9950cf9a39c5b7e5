/*
 * Handles a tap on a grid cell in AlbumActivity. Once the shared selection has reached
 * PhotoConfig.maxCount, a tap can only deselect the tapped item, and a toast appears if that item
 * was not selected. Below the limit, single choice records the position and opens the crop screen
 * on that image with request code 4, which AlbumActivity handles as PHOTOCROP_REQCODE. In multi
 * choice below the limit, a tap does nothing here.
 */
package com.dj.views.pickphoto.activity;

import android.content.Intent;
import android.widget.Toast;

import com.dj.views.pickphoto.adapter.OnImageSelectedListener;
import com.dj.views.pickphoto.util.ImageItem;
import com.dj.views.pickphoto.util.LocalizedStrings;
import com.dj.views.pickphoto.util.PhotoConfig;
import com.dj.views.pickphoto.util.SelectedPhotos;

class AlbumItemClickListener implements OnImageSelectedListener {
    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(int position) {
        if (SelectedPhotos.selectedItems.size() >= PhotoConfig.maxCount) {
            if (!activity.deselectItem((ImageItem) activity.imageItems
                    .get(position))) {
                Toast.makeText(
                        activity,
                        LocalizedStrings.get("only_choose_num"),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            if (activity.singleChoice) {
                activity.clickedPosition = position;
                Intent intent = new Intent(activity,
                        PhotoResizeActivity.class);
                intent.putExtra("path", ((ImageItem) activity.imageItems
                        .get(position)).getImagePath());
                activity.startActivityForResult(intent, 4);
            }
        }
    }
}
