/*
 * Wraps the list of report comments as a Serializable bean; the getter hands back the same list
 * object the setter received.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.DebriefingEvaluation;

import java.io.Serializable;
import java.util.List;

/**汇报评论
 * 
 *
 */
public class DebriefingEvaluationResponse implements Serializable{
	private List<DebriefingEvaluation> commentList;

	public List<DebriefingEvaluation> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<DebriefingEvaluation> commentList) {
		this.commentList = commentList;
	}
	
	
	

}
