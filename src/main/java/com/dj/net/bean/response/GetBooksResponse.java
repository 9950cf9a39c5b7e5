/*
 * Pairs a book list of any type T with a String total; T is unbounded, so Java serialization needs
 * a Serializable value in bookList.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

public class GetBooksResponse<T> implements Serializable{
	private T bookList;
	private String totalNumber;
	
	/**集合*/
	public T getBookList() {
		return bookList;
	}
	/**数据总数*/
	public String getTotalNumber() {
		return totalNumber;
	}
	/**集合*/
	public void setBookList(T bookList) {
		this.bookList = bookList;
	}
	/**数据总数*/
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}
}
