/*
 * Handles the server reply to deleting an uploaded picture, removing it from the activity's list
 * and redrawing the grid only when retCode is "0".
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;

/**
 * Picture delete listener.
 */
class DeletePictureListener implements Response.Listener<BaseResponse> {

    final ThemeTwoTaskDetailActivity activity;
    final int position;

    DeletePictureListener(final ThemeTwoTaskDetailActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failure_notification));
        } else {
            activity.dismissProgressDialog();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();

            if ("0".equals(retCode)) {
                // position was captured when the button was clicked, so it must still index the
                // same entry of pictures when the reply arrives. With pictures [a, b, c] and
                // position 1, b is removed and the grid loses one tile.
                activity.pictures.remove(position);
                activity.pictureAdapter.notifyDataSetChanged();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
