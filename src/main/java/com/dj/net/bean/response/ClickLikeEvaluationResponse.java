package com.dj.net.bean.response;

/**点赞*/
public class ClickLikeEvaluationResponse extends BaseResponse{

}
