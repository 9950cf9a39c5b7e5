/*
 * Builds an ID card authentication body from six strings; the picture string idPic travels with
 * its fileName, next to idNo, userName, userId and organizeId.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class IdCardAuthRequest extends BaseRequest {

	private static String idNo = "idNo";
	private static String userName = "userName";
	private static String userId = "userId";
	private static String organizeId = "organizeId";
	private static String idPic = "idPic";
	private static String fileName = "fileName";
	
	public IdCardAuthRequest(String _idNo, String _userName, String _userId,
			String _organizeId, String _idPic, String _fileName) {
		super();
		try {
			put(idNo, _idNo);
			put(userName, _userName);
			put(userId, _userId);
			put(organizeId, _organizeId);
			put(idPic, _idPic);
			put(fileName, _fileName);
		} catch (JSONException e) {
			// A failure here is printed only; keys put before it remain in the object.
			e.printStackTrace();
		}
	}
	
	
}
