package com.dj.net.bean.response;

//任务评价结果，只含通用的状态字段
public class TaskEvaluationResponse extends BaseResponse {

}
