/*
 * Builds the body for sharing a link: its title and url, plus a userName and an organize value.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class LinkShareRequest extends BaseRequest {

	private static String title = "title";
	private static String url = "url";
	private static String userName = "userName";
	private static String organize = "organize";
	
	public LinkShareRequest(String _title, String _url, String _userName,
			String _organize) {
		super();
		try {
			put(title, _title);
			put(url, _url);
			put(userName, _userName);
			put(organize, _organize);
		} catch (JSONException e) {
			// Nothing is rethrown; the object keeps the keys put before the failure.
			e.printStackTrace();
		}
	}

	
}
