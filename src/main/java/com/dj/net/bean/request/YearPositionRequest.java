/*
 * Builds a query body for one user, year, position and branch.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class YearPositionRequest extends BaseRequest {

	private static String userId = "userId";
	private static String year = "year";
	private static String position = "position";
	private static String branchId = "branchId";
	
	public YearPositionRequest(String _userId, String _year, String _position,
			String _branchId) {
		super();
		try {
			put(userId, _userId);
			put(year, _year);
			put(position, _position);
			// Unlike MonthlyPositionPageRequest, there is no mon or paging key, and branchId is
			// added.
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
