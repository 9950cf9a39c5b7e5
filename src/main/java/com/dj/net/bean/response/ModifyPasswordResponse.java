package com.dj.net.bean.response;

/**修改密码
 * 
 *
 */
public class ModifyPasswordResponse extends BaseResponse{
	
}
