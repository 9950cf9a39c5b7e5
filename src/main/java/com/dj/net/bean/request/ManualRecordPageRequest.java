/*
 * Builds a paged query body for manual records, with userId, createTime, manualName and type
 * alongside the paging keys.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class ManualRecordPageRequest extends BaseRequest {

	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	private static String userId = "userId";
	private static String createTime = "createTime";
	private static String manualName = "manualName";
	private static String type = "type";
	
	/**
	 * Paging comes first in both the parameter list and the put order; all six values are strings,
	 * so createTime is sent in whatever text form the caller gives.
	 */
	public ManualRecordPageRequest(String _pageNo, String _pageSize, String _userId,
			String _createTime, String _manualName, String _type) {
		super();
		try {
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
			put(userId, _userId);
			put(createTime, _createTime);
			put(manualName, _manualName);
			put(type, _type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
