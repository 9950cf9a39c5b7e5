/*
 * Wraps a single branchId value in a JSON object; a null id leaves the object empty, because put
 * removes the key.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class BranchIdRequest extends BaseRequest {

	private static String branchId = "branchId";
	
	public BranchIdRequest(String _branchId) {
		super();
		try {
			put(branchId, _branchId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
