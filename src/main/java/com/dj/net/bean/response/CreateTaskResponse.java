package com.dj.net.bean.response;

/**新建任务
 * 
 *
 */
public class CreateTaskResponse extends BaseResponse{

}
