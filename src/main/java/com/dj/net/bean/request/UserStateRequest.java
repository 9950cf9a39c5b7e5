/*
 * Carries a user ID and a state filter with page number and page size as four string entries.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class UserStateRequest extends BaseRequest{

	private static String userIdKey = "userId";
	private static String stateKey = "state";
	private static String pageNoKey = "pageNo";
	private static String pageSizeKey = "pageSize";
	
	public UserStateRequest(String userId,String state,String pageNo,String pageSize) {
		// The order of the puts matters only on failure: keys stored before a throwing put remain,
		// and later ones are absent.
		try {
			put(userIdKey,userId);
			put(stateKey,state);
			put(pageNoKey,pageNo);
			put(pageSizeKey,pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	

}
