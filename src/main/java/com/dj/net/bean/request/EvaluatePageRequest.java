/*
 * Builds the JSON body for a paged evaluation query; the constructor writes ten string arguments
 * under ten keys, in the order they are passed.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class EvaluatePageRequest extends BaseRequest {

	private static String pageNo = "pageNo";
	private static String pageSize = "pageSize";
	private static String type = "type";
	private static String taskType = "taskType";
	private static String subType = "subType";
	private static String evaluateType = "evaluateType";
	private static String date = "date";
	private static String userId = "userId";
	private static String branchId = "branchId";
	private static String cycleType = "cycleType";
	
	/**
	 * Every argument is a String, so paging values and the date go out as JSON strings; passing
	 * null for one removes its key from the body.
	 */
	public EvaluatePageRequest(String _pageNo, String _pageSize, String _type,
			String _taskType, String _subType, String _evaluateType,
			String _date, String _userId, String _branchId, String _cycleType) {
		super();
		try {
			put(pageNo, _pageNo);
			put(pageSize, _pageSize);
			put(type, _type);
			put(taskType, _taskType);
			put(subType, _subType);
			put(evaluateType, _evaluateType);
			put(date, _date);
			put(userId, _userId);
			put(branchId, _branchId);
			put(cycleType, _cycleType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
