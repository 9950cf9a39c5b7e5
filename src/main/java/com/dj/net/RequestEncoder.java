/*
 * Encrypts a request body with the stored session key and returns a SecurityRequest holding the
 * ciphertext as its body, serialized to JSON by Gson. Without a session key, the body is returned
 * unchanged.
 */
package com.dj.net;

import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;
import com.dj.utils.encryption.AesUtil;
import com.dj.utils.encryption.SecurityRequest;
import com.google.gson.Gson;

public class RequestEncoder {

	public static String encode(String body) {
		if (!StringUtils.isNotEmpty(AppSettings.getSessionKey()))
			return body;

		String plainText = "";

		try {
			// If encryption throws, the error is only printed, and the wrapper is still built from
			// plainText's initial value.
			plainText = AesUtil.encrypt(body, AppSettings.getSessionKey());
		} catch (Exception e) {
			e.printStackTrace();
		}

		SecurityRequest sr = new SecurityRequest();
		sr.setBody(plainText);

		Gson gson = new Gson();
		String json = gson.toJson(sr);

		return json;
	}

}
