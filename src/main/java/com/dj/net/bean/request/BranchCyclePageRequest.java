/*
 * Builds the JSON body for a paged query over one branch and cycle type, with one key per
 * constructor argument.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BranchCyclePageRequest extends BaseRequest {

	private static String branchId = "branchId";
	private static String cycleType = "cycleType";
	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	
	public BranchCyclePageRequest(String _branchId, String _cycleType,
			String _pageNo, String _pageSize) {
		super();
		try {
			put(branchId, _branchId);
			put(cycleType, _cycleType);
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
		} catch (JSONException e) {
			// Any JSONException is only printed; the caller still gets the object, possibly
			// missing later keys.
			e.printStackTrace();
		}
	}

	
}
