/*
 * Gson TypeToken subclass whose type argument tells Gson to parse the JSON reply into an
 * ArticleRecommendationResponse.
 */
package com.dj.activity;

import com.dj.net.bean.response.ArticleRecommendationResponse;
import com.google.gson.reflect.TypeToken;

class ArticleRecommendationTypeToken extends TypeToken<ArticleRecommendationResponse> {
    final ArticleRecommendationActivity activity;

    ArticleRecommendationTypeToken(ArticleRecommendationActivity articleRecommendationActivity) {
        this.activity = articleRecommendationActivity;
    }
}
