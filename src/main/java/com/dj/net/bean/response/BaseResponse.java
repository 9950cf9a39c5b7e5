/*
 * Serves as a common reply envelope: a payload of type T with a return code, a message and a
 * system time, all stored and returned as-is.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**基本返回
 * @param <T> 返回对象类型*/
public class BaseResponse<T> implements Serializable{
	/**
	 * Subclasses that extend the raw BaseResponse see this field as Object; for Java
	 * serialization, the actual payload must itself be Serializable.
	 */
	private T response;
	private String retCode;//错误编号
	private String retMsg;//错误信息命名
	private String systemTime;//系统时间
	
	/**网络请求返回对象	 */
	public T getResponse() {
		return response;
	}
	/**
	 * 错误编号
	 */
	public String getRetCode() {
		return retCode;
	}
	/**
	 * 错误信息命名
	 */
	public String getRetMsg() {
		return retMsg;
	}
	/**
	 *系统时间
	 */
	public String getSystemTime() {
		return systemTime;
	}
	/**网络请求返回对象*/
	public void setResponse(T response) {
		this.response = response;
	}
	/**错误编号*/
	public void setRetCode(String retCode){
		this.retCode = retCode;
	}
	/**错误信息命名*/
	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
	/**系统时间*/
	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}
	
	
}
