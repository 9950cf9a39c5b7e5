/*
 * Bundles content text with an organize value and a userId into one JSON object, written in the
 * same order as the parameters.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class OrganizeContentRequest extends BaseRequest {

	private static String content = "content";
	private static String organize = "organize";
	private static String userId = "userId";
	
	

	public OrganizeContentRequest(String _content, String _organize,
			String _userId) {
		super();
		try {
			put(content, _content);
			put(organize, _organize);
			put(userId, _userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
