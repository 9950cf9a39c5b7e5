/*
 * Fills the share detail screen from the server reply. A missing reply shows the generic error
 * hint, and a retCode other than "0" shows the server message. On success it sets the title,
 * category label and content, appends the comma-separated picture names to the activity's
 * photoUrls and attaches a new ShareDetailImageAdapter. A status of "1" also reveals the photo
 * container and writes the grade, with a unit suffix, into dateText.
 */
package com.dj.activity;

import android.view.View;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.MyShareDetailResponse;

class ShareDetailResponseListener implements Response.Listener<BaseResponse<MyShareDetailResponse>> {
    final MyShareDetailActivity activity;

    ShareDetailResponseListener(MyShareDetailActivity myShareDetailActivity) {
        this.activity = myShareDetailActivity;
    }

    @Override
    public void onResponse(BaseResponse<MyShareDetailResponse> baseResponse) {
        if (baseResponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.error_hint));
            return;
        }
        this.activity.dismissProgressDialog();
        String retCode = baseResponse.getRetCode();
        String retMsg = baseResponse.getRetMsg();
        if ("0".equals(retCode)) {
            if (baseResponse.getResponse() != null) {
                this.activity.titleText.setText(baseResponse.getResponse().getTitle());
                // Type "0" selects the first fixed label; any other value, null included, selects
                // the second.
                if ("0".equals(baseResponse.getResponse().getType())) {
                    this.activity.categoryText.setText("岗位建功");
                } else {
                    this.activity.categoryText.setText("志愿服务");
                }
                this.activity.contentText.setText(baseResponse.getResponse().getContent());
                if (baseResponse.getResponse().getPictures() != null) {
                    // For example, "a.jpg,b.jpg" adds two entries; an empty string splits into one
                    // empty entry, so the length check passes and the adapter shows a default
                    // image for that entry.
                    String[] split = baseResponse.getResponse().getPictures().split(",");
                    if (split.length != 0) {
                        for (int i = 0; i < split.length; i++) {
                            // Entries are appended without clearing first, so a second successful
                            // reply adds the same pictures again.
                            this.activity.photoUrls.add(split[i]);
                        }
                        this.activity.photoAdapter = new ShareDetailImageAdapter(this.activity);
                        this.activity.photoList.setAdapter(this.activity.photoAdapter);
                    }
                }
                if ("1".equals(baseResponse.getResponse().getStatus())) {
                    this.activity.photoContainer.setVisibility(View.VISIBLE);
                    this.activity.dateText.setText(baseResponse.getResponse().getGrade() + "分");
                    return;
                }
                return;
            }
            return;
        }
        this.activity.dismissProgressDialog();
        this.activity.showToast(retMsg);
    }
}
