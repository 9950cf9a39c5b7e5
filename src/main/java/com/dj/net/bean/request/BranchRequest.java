/*
 * Wraps a single branch ID under the "branchId" key; a JSONException from put is printed and not
 * rethrown.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

/**
 * 发送支部主键ID请求
 *
 */
public class BranchRequest extends BaseRequest{

	private static String branchIdKey = "branchId";
	public BranchRequest(String branchId) {
		try {
			put(branchIdKey,branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
	
}
