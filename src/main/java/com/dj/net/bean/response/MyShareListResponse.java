/*
 * Adds a share list and a String total to the raw BaseResponse.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.MyShare;

import java.util.List;

public class MyShareListResponse extends BaseResponse{
	
	/**分享的列表*/
	public List<MyShare> getShareList() {
		return shareList;
	}
	public String getTotalNumber() {
		return totalNumber;
	}
	/**分享的列表*/
	public void setShareList(List<MyShare> shareList) {
		this.shareList = shareList;
	}
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}
	/**
	 * The fields are declared after the accessors; Java allows this, and the accessors still use
	 * them normally.
	 */
	private List<MyShare> shareList;
	private String totalNumber;
	
	
}
