/*
 * Holds the followed-user list as one raw String on top of BaseResponse, with no parsing done
 * here.
 */
package com.dj.net.bean.response;

/**我关注的人列表
 * 
 *
 */
public class AttentionsResponse extends BaseResponse{
	
	private String attentionList;

	public String getAttentionList() {
		return attentionList;
	}

	public void setAttentionList(String attentionList) {
		this.attentionList = attentionList;
	}
	
	

}
