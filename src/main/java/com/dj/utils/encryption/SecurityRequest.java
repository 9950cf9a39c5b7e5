/*
 * Serializable holder that pairs an encrypted body with a system return code, exposed through
 * plain getters and setters.
 */
package com.dj.utils.encryption;

import java.io.Serializable;

/**
 * 安全请求对象
 */
public class SecurityRequest implements Serializable {
	private String body; // 加密后的报文或者密文key
	private String retCode; // 系统返回码

	public String getBody() {
		return body;
	}

	public String getRetCode() {
		return retCode;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
}
