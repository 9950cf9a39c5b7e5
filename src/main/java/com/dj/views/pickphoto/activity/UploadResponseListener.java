/*
 * Handles the upload reply. A null response shows a network-error toast. RetCode "0" refreshes the
 * grid, shows the server message, recycles and clears the static cropped bitmap, and closes
 * AlbumActivity. Any other code only shows the message and leaves the screen open. The progress
 * dialog is dismissed in every branch.
 */
package com.dj.views.pickphoto.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class UploadResponseListener implements Response.Listener<BaseResponse<Object>> {
    final AlbumActivity activity;

    UploadResponseListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.network_error));
        } else {
            activity.dismissProgressDialog();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();
            if ("0".equals(retCode)) {
                activity.photoAdapter.notifyDataSetChanged();
                activity.showToast(retMsg);
                AlbumActivity.croppedBitmap.recycle();
                AlbumActivity.croppedBitmap = null;
                activity.finish();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
