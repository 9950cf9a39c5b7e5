/*
 * Adds nothing to BaseResponse; it only gives this reply a type of its own.
 */
package com.dj.net.bean.response;

public class AppealResponse extends BaseResponse {
	
}
