/*
 * Fills the identity authentication form from the server's stored authentication record: ID
 * number, name, organization text and ID photo. A null reply, or a return code other than "0",
 * closes the progress dialog and shows a toast instead.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DoFindAuthInFoResponse;
import com.dj.utils.image.ImageLoader;

class IdentityAuthCallback implements Response.Listener<BaseResponse<DoFindAuthInFoResponse>> {

    final IdentityAuthenticationActivity activity;
    IdentityAuthCallback(IdentityAuthenticationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(BaseResponse<DoFindAuthInFoResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }

        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        if ("0".equals(retCode)) {
            //设置控件
            activity.idNoInput.setText(response.getResponse().getAuthenInfo().getIdNo());
            // Puts the cursor at the end of the filled ID number, so further typing appends to it
            // rather than inserting at the start.
            activity.idNoInput.setSelection(activity.idNoInput.getText().toString().length());
            activity.nameInput.setText(response.getResponse().getAuthenInfo().getUserName());
            activity.organizationText.setText(response.getResponse().getAuthenInfo().getOrganizes());
            // The photo path from the reply is appended to a fixed server prefix to form the image
            // URL. An empty path yields just the prefix.
            String url= "http://server.example/"+ response.getResponse().getAuthenInfo().getIdPic();
            // Hands the image view, the URL and three drawable resources to ImageLoader.display
            // for the ID photo.
            ImageLoader.display(activity,activity.idPicView, url, R.drawable.id_photo_background,R.drawable.id_photo_background, R.drawable.ic_launcher, true);
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }

}
