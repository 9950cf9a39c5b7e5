/*
 * Pairs a chapter list of any type T with a String total; it mirrors GetBooksResponse but is a
 * separate class.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

public class GetSectionsResponse<T> implements Serializable{

	private T chapterList;
	private String totalNumber;
	public T getChapterList() {
		return chapterList;
	}
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setChapterList(T chapterList) {
		this.chapterList = chapterList;
	}
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}	
}
