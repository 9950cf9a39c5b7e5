/*
 * Handles the server reply for a page of recommended articles. The progress dialog is dismissed
 * first. A null reply or a nonzero return code is reported by toast; a successful reply derives
 * the page count from the total and hands the article list to showArticles. Every path except a
 * null reply ends with listView.finishLoad(), which clears the list's loading state.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.ArticleRecommendedListResponse;
import com.dj.net.bean.response.BaseResponse;

import java.util.List;

class ArticleRecommendedListResponseListener implements Response.Listener<BaseResponse<ArticleRecommendedListResponse>> {

    final ArticleRecommendationListActivity activity;

    ArticleRecommendedListResponseListener(ArticleRecommendationListActivity articleRecommendationListActivity) {
        activity = articleRecommendationListActivity;
    }


    @Override
    public void onResponse(BaseResponse<ArticleRecommendedListResponse> basereponse) {
        if (basereponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String retCode = basereponse.getRetCode();
            String retMsg = basereponse.getRetMsg();
            // "0" is the success code. Any other code shows the server's own message instead, and
            // a success with a null response body goes straight to finishLoad.
            if ("0".equals(retCode)) {
                if (basereponse.getResponse() != null) {
                    // A null list calls listView.finishLoad() and returns early.
                    List list = basereponse.getResponse().getArticles();
                    if (list == null) {
                        activity.listView.finishLoad();
                        return;
                    }
                    // An empty page still updates the page count and is passed to showArticles
                    // after the toast.
                    if (list.size() == 0)
                        activity.showToast("无更多数据");
                    // ten articles per page
                    if (Integer.parseInt(basereponse.getResponse().getTotalNumber()) % 10 == 0) {
                        // The page count is rounded up. A totalNumber of 30 divides evenly to 3
                        // pages; 25 takes the else branch and gives 25/10+1 = 3.
                        activity.totalPages = Integer.parseInt(basereponse.getResponse().getTotalNumber()) / 10;
                    } else {
                        activity.totalPages = Integer.parseInt(basereponse.getResponse().getTotalNumber()) / 10 + 1;
                    }
                    activity.showArticles(list);
                }
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
            activity.listView.finishLoad();
        }
    }
}
