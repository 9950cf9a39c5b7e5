package com.dj.net.bean.response;

//实名认证结果，只含通用的状态字段
public class RealNameResponse extends BaseResponse{
	
}
