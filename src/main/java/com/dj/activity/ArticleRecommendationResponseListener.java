/*
 * Handles the reply to an article recommendation request for ArticleRecommendationActivity. A null
 * reply shows the data-error toast. Otherwise the progress dialog is closed, then a "0" return
 * code opens ArticleRecommendationListActivity and finishes the current screen, and any other code
 * shows the server's retMsg.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.ArticleRecommendationResponse;

class ArticleRecommendationResponseListener implements Response.Listener<ArticleRecommendationResponse> {
    final ArticleRecommendationActivity activity;

    ArticleRecommendationResponseListener(ArticleRecommendationActivity articleRecommendationActivity) {
        this.activity = articleRecommendationActivity;
    }

    @Override
    public void onResponse(ArticleRecommendationResponse responseEntity) {
        if (responseEntity == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        // The code is compared as a string, so a null retCode takes the else branch and only shows
        // retMsg.
        if ("0".equals(retCode)) {
            Intent intent = new Intent(this.activity, ArticleRecommendationListActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.dismissProgressDialog();
            this.activity.showToast(retMsg);
        }
    }
}
