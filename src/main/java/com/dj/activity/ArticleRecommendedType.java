/*
 * Gson type token that captures the full generic type BaseResponse<ArticleRecommendedListResponse>
 * for parsing, and keeps the list activity that created it.
 */
package com.dj.activity;

import com.dj.net.bean.response.ArticleRecommendedListResponse;
import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ArticleRecommendedType extends TypeToken<BaseResponse<ArticleRecommendedListResponse>> {
    final ArticleRecommendationListActivity activity;
    ArticleRecommendedType(ArticleRecommendationListActivity activity){
        this.activity=activity;
    }

}
