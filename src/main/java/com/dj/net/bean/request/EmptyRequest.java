/*
 * Gives a request object with no keys, which serialises as an empty JSON object "{}".
 */
package com.dj.net.bean.request;

/**
 * 用于不需要参数的接口
 */
public class EmptyRequest extends BaseRequest {

    public EmptyRequest() {
		super();
	}

}
