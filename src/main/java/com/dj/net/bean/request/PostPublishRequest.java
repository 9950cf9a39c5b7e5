/*
 * Builds the body for publishing a post with title, type, content, pictures and format, tagged
 * with a user and a branch.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class PostPublishRequest extends BaseRequest {

	private static String title = "title";
	private static String type = "type";
	private static String content = "content";
	private static String pictures = "pictures";
	private static String format = "format";
	private static String branchId = "branchId";
	private static String userId = "userId";
	
	public PostPublishRequest(String _title, String _type, String _content, String _pictures, String _format, String _branchId,
			String _userId) {
		super();
		try {
			put(title, _title);
			put(type, _type);
			put(content, _content);
			put(pictures, _pictures);
			put(format, _format);
			// userId is written before branchId, the reverse of the parameter order; pictures is
			// one string, not a JSON array.
			put(userId, _userId);
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
