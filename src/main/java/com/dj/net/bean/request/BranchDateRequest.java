/*
 * Builds a request holding a branch ID and a date, storing each under its own key through the
 * inherited put.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BranchDateRequest extends BaseRequest{
	private static String branchIdKey = "branchId";
	private static String dateKey = "date";
	public BranchDateRequest(String branchId,String date) {
		try {
			put(branchIdKey,branchId);
			put(dateKey,date);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
