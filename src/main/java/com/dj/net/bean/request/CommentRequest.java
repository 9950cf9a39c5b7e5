/*
 * Builds a comment body from an id, a userId and userName, and the content text.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class CommentRequest extends BaseRequest {

	private static String id = "id";
	private static String userId = "userId";
	private static String userName = "userName";
	private static String content = "content";
	
	public CommentRequest(String _id, String _userId, String _userName,String _content) {
		super();
		try {
			put(id, _id);
			put(userId, _userId);
			put(userName, _userName);
			// content is written last; a null content drops the key instead of sending an empty
			// value.
			put(content,_content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
