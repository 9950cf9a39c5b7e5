/*
 * Holds a list of article comments with a total count in a Serializable bean outside BaseResponse.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.CommentDesk;

import java.io.Serializable;
import java.util.List;

/**文章评论
 * 
 *
 */
public class CommentDeskResponse implements Serializable{
	
	
	private List<CommentDesk> reviewList;
	/**
	 * Nothing ties this count to reviewList.size(); the two values are set independently.
	 */
	private String totalNumber;
	public List<CommentDesk> getReviewList() {
		return reviewList;
	}
	/**数据总数*/
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setReviewList(List<CommentDesk> reviewList) {
		this.reviewList = reviewList;
	}
	/**数据总数*/
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}
	
	
	
}
