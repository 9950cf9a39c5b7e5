/*
 * Reports the result of a ReadingContentActivity request on its retryButton. Every reply first
 * hides loadingLayout, shows the button and closes the progress dialog. The button text then
 * becomes the completed label for a "0" code, and the failure label for a null reply or any other
 * code. The server's retMsg is shown as a toast except when the reply is null, which shows the
 * data-error string.
 */
package com.dj.activity;

import android.view.View;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class ReadingContentResponseListener implements Response.Listener<BaseResponse> {
    final ReadingContentActivity activity;

    ReadingContentResponseListener(ReadingContentActivity readingContentActivity) {
        this.activity = readingContentActivity;
    }

    @Override
    public void onResponse(BaseResponse responseEntity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.retryButton.setVisibility(View.VISIBLE);
        activity.dismissProgressDialog();
        if (responseEntity == null) {
            activity.retryButton.setText("失败");
            activity.showToast(activity.getString(R.string.system_data_error));
            return;
        }

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            activity.retryButton.setText("已完成");
        } else {
            activity.retryButton.setText("失败");
        }
        activity.showToast(retMsg);

    }

}
