/*
 * Carries user, book, branch and chapter IDs as four string entries on the request.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class ChapterRequest extends BaseRequest{
	
	private static String userIdKey = "userId";
	private static String bookIdKey = "bookId";
	private static String branchIdKey = "branchId";
	private static String chapterIdKey = "chapterId";
	
	public ChapterRequest(String userId,String bookId,String branchId,String chapterId) {
		// If a put throws, the trace is printed and the constructor returns holding only the keys
		// stored before that put.
		try {
			put(userIdKey,userId);
			put(bookIdKey,bookId);
			put(branchIdKey,branchId);
			put(chapterIdKey,chapterId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
	

}
