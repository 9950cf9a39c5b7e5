/*
 * Carries headPic, the user's id and a file name in one JSON object; headPic is stored as whatever
 * single string the caller passes.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class HeadPicUploadRequest extends BaseRequest {

	private static String headPic = "headPic";
	private static String userId = "userId";
	private static String fileName = "fileName";
	
	public HeadPicUploadRequest(String _headPic, String _userId, String _fileName) {
		super();
		try {
			put(headPic, _headPic);
			put(userId, _userId);
			put(fileName, _fileName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
