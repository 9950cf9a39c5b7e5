/*
 * Has the same shape as AttentionsResponse: the raw BaseResponse plus the attention list as one
 * String.
 */
package com.dj.net.bean.response;

public class ModifyAttentionsResponse extends BaseResponse{
	private String attentionList;
	
	public String getAttentionList() {
		return attentionList;
	}
	public void setAttentionList(String attentionList) {
		this.attentionList = attentionList;
	}

}
