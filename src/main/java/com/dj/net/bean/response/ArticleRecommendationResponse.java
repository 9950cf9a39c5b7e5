package com.dj.net.bean.response;

/**文章推荐
 * 
 *
 */
public class ArticleRecommendationResponse extends BaseResponse{
	
}
