/*
 * Handles the reply to a server picture deletion. On success it removes the picture from the
 * activity's list and refreshes the grid; a null reply or an error code shows a toast instead.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class PictureDeleteListener implements Response.Listener<BaseResponse>{
    final TaskDetailActivity activity;
    final int position;
    PictureDeleteListener(TaskDetailActivity activity,int position){
        this.activity=activity;
        this.position = position;
    }
    @Override
    public void onResponse(BaseResponse response) {
        if (response == null){
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.server_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        if("0".equals(retCode)){
            // Removes by the index captured when the delete was requested, so this assumes
            // pictures has kept the same order since then.
            activity.pictures.remove(position);
            activity.photoAdapter.notifyDataSetChanged();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
