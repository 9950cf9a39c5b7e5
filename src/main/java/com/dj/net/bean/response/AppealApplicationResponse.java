package com.dj.net.bean.response;

/**任务申诉回复(申请)
 */
public class AppealApplicationResponse extends BaseResponse {
	
}
