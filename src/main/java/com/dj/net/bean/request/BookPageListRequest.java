/*
 * Builds a paged book-list query body from userId, bookId, pageNo and pageSize.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BookPageListRequest extends BaseRequest {

	private static String userId = "userId";
	private static String bookId = "bookId";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public BookPageListRequest(String _userId, String _bookId, String _pageNo, String _pageSize) {
		super();
		try {
			put(userId, _userId);
			put(bookId, _bookId);
			put(pageNo, _pageNo);
			// pageNo and pageSize are passed as strings, so they go out as JSON strings, not
			// numbers.
			put(pageSize, _pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
