/*
 * Adds one AuthInfo object to the raw BaseResponse, stored and returned by reference.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.AuthInfo;

public class DoFindAuthInFoResponse extends BaseResponse{

	
	private AuthInfo authenInfo;

	public AuthInfo getAuthenInfo() {
		return authenInfo;
	}

	public void setAuthenInfo(AuthInfo authenInfo) {
		this.authenInfo = authenInfo;
	}
}
