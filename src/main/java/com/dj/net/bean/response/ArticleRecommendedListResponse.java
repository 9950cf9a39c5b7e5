/*
 * Holds a list of articles with a total count as a plain Serializable bean, not a BaseResponse
 * subclass; the total is a String and must be parsed for arithmetic.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Article;

import java.io.Serializable;
import java.util.List;

/**文章推荐列表
 * 
 *
 */
public class ArticleRecommendedListResponse implements Serializable{
	private List<Article> articles;
	private String totalNumber;
	/**文章列表*/
	public List<Article> getArticles() {
		return articles;
	}
	/**文章列表*/
	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}
	/**数据总数*/
	public String getTotalNumber() {
		return totalNumber;
	}
	/**数据总数*/
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}
	
}
