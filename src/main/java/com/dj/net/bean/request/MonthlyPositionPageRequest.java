/*
 * Builds a paged query body keyed by user, year, mon and position.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class MonthlyPositionPageRequest extends BaseRequest {

	private static String userId = "userId";
	private static String year = "year";
	private static String mon = "mon";
	private static String position = "position";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	/**
	 * Parameter order differs from field order, with paging second and third, so callers must pass
	 * userId, pageNo, pageSize, year, mon, then position.
	 */
	public MonthlyPositionPageRequest(String _userId, String _pageNo,
			String _pageSize, String _year, String _mon, String _position) {
		super();
		try {
			put(userId, _userId);
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
			put(year, _year);
			put(mon, _mon);
			put(position, _position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
