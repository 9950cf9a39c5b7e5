/*
 * Builds a version check body from an appType and the currVersion string; the version is sent as
 * given, not parsed.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class VersionCheckRequest extends BaseRequest {

	private static String appType = "appType";
	private static String currVersion = "currVersion";
	
	public VersionCheckRequest(String _appType, String _currVersion) {
		super();
		try {
			put(appType, _appType);
			put(currVersion, _currVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
