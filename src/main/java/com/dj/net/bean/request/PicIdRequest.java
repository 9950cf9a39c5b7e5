/*
 * Wraps one picId string in a JSON object; a null picId leaves it empty.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class PicIdRequest extends BaseRequest {

	private static String picId = "picId";
	
	public PicIdRequest(String _picId) {
		super();
		try {
			put(picId, _picId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
