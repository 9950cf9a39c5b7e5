/*
 * Holds the full detail of one task as flat fields on a BaseResponse subclass: the base task data,
 * the 落地任务 part with its photos, and the appeal part. Every value except the two picture lists is
 * a String, including counts, codes and times, so callers parse or compare text themselves. The
 * class has no logic of its own: each getter returns its field, each setter overwrites it, and any
 * field that is never set stays null.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Picture;

import java.util.List;

/**
 * BaseResponse is extended as a raw type, so the inherited getResponse returns Object here and
 * needs a cast.
 */
public class AssignedTaskDetailResponse extends BaseResponse{
	
	/**
	 * The appeal fields below are independent Strings, and no setter keeps them consistent; for
	 * example, appeal "2" can sit beside a null appealReply.
	 */
	private String appeal;//申诉状态(1,申诉 2,已回复) 
	private String appealContent;//申请理由 
	private String appealReason;//不通过理由 
	private String appealReply;//申诉回复内容 
	private String appealResult;//申诉结果 
	private String appealState;//申请状态 
	/**
	 * The accessors keep this exact spelling, getAppealeply and setAppealeply, so any code reading
	 * this value must use those names.
	 */
	private String appealeply;//回复落地任务(申请) 
	/**
	 * All time fields are plain Strings with no format enforced here; comparing or ordering them
	 * requires parsing in the caller.
	 */
	private String approveTime;//审批时间 
	private String approveTimeLea;//发起申请时间 
	private String carriedTime;//申报时间 
	/**
	 * count, evalNum and nullEvalNum are numeric text such as "5"; Integer.parseInt on a field
	 * that was never set throws NumberFormatException because the value is null.
	 */
	private String count;//评论数 
	private String createTime;//任务发起时间 
	private String createTimeApp;//申诉申请创建时间 
	private String createTimeLea;//落地任务创建时间 
	private String creator;//任务发起人(姓名) 	
	private String creatorId;//任务发起人(ID)
 	private String cycleType;//周期性(线上)(若taskType类型为周期性必填) 
	private String daily;//日常党务 
	private String endTime;//任务截止时间 
	private String evalNum;//评价数 
	private String finishTime;//落地任务完成时间(实际完成时间) 
	/**
	 * Compare codes as text, e.g. "1".equals(getFirstView()), which returns false rather than
	 * throwing when the field is null.
	 */
	private String firstView;//1首次查看
	/**
	 * Both picture lists are stored and returned by reference, so changes made to a list obtained
	 * from getLeavePics or getPics show up in this object.
	 */
	private List<Picture> leavePics;// 落地任务照片信息 
	private String leaveReason;//落地任务说明 
	private String leaveReply;//回复(落地任务) 
	private String leaveResult;//驳回(落地任务)
	private String leaveState;//落地任务状态 
	/**
	 * name and title are separate fields; setting one leaves the other unchanged, so callers must
	 * read whichever one the data fills.
	 */
	private String name;//任务名称 
	private String nullEvalNum;//无效评价数 
	private String outTime;//过期时间 
	private List<Picture> pics;//照片信息 
	private String startTime;//任务开始时间 
	private String taskId;//任务ID 
	private String taskPerson;//任务执行人(姓名) 
	private String taskPersonId;//任务执行人(ID) 
	private String taskRequire;//（执行人可见）任务指令,（个人任务，领导任务，党务日常）
	/**
	 * taskState and leaveState are read and written separately; neither setter updates the other.
	 */
	private String taskState;//落地任务状态(0：正常，1：加急) 
 	/**
 	 * Switch on taskType with String cases such as case "2"; comparing it with an int will not
 	 * compile against this String.
 	 */
 	private String taskType;//1、个人任务 2、领导任务 3、党务日常 
	private String taskValue;//任务值 
	private String title;//任务名字 
	
	/**
	 * Getters return fields directly with no defaults, so each one may return null when its value
	 * was never set.
	 */
	public String getAppeal() {
		return appeal;
	}
	public String getAppealContent() {
		return appealContent;
	}
	public String getAppealReason() {
		return appealReason;
	}
	public String getAppealReply() {
		return appealReply;
	}
	public String getAppealResult() {
		return appealResult;
	}
	public String getAppealState() {
		return appealState;
	}
	public String getAppealeply() {
		return appealeply;
	}
	public String getApproveTime() {
		return approveTime;
	}
	public String getApproveTimeLea() {
		return approveTimeLea;
	}
	public String getCarriedTime() {
		return carriedTime;
	}
	public String getCount() {
		return count;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCreateTimeApp() {
		return createTimeApp;
	}
	public String getCreateTimeLea() {
		return createTimeLea;
	}
	public String getCreator() {
		return creator;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public String getCycleType() {
		return cycleType;
	}
	public String getDaily() {
		return daily;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getEvalNum() {
		return evalNum;
	}
	public String getFinishTime() {
		return finishTime;
	}
	public String getFirstView() {
		return firstView;
	}
	public List<Picture> getLeavePics() {
		return leavePics;
	}
	public String getLeaveReason() {
		return leaveReason;
	}
	public String getLeaveReply() {
		return leaveReply;
	}
	public String getLeaveResult() {
		return leaveResult;
	}
	public String getLeaveState() {
		return leaveState;
	}
	public String getName() {
		return name;
	}
	public String getNullEvalNum() {
		return nullEvalNum;
	}
	public String getOutTime() {
		return outTime;
	}
	public List<Picture> getPics() {
		return pics;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getTaskPerson() {
		return taskPerson;
	}
	public String getTaskPersonId() {
		return taskPersonId;
	}
	public String getTaskRequire() {
		return taskRequire;
	}
	public String getTaskState() {
		return taskState;
	}
	public String getTaskType() {
		return taskType;
	}
	public String getTaskValue() {
		return taskValue;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Setters assign without validation or copying, and passing null clears the value.
	 */
	public void setAppeal(String appeal) {
		this.appeal = appeal;
	}
	public void setAppealContent(String appealContent) {
		this.appealContent = appealContent;
	}
	public void setAppealReason(String appealReason) {
		this.appealReason = appealReason;
	}
	public void setAppealReply(String appealReply) {
		this.appealReply = appealReply;
	}
	public void setAppealResult(String appealResult) {
		this.appealResult = appealResult;
	}
	public void setAppealState(String appealState) {
		this.appealState = appealState;
	}
	public void setAppealeply(String appealeply) {
		this.appealeply = appealeply;
	}
	public void setApproveTime(String approveTime) {
		this.approveTime = approveTime;
	}
	public void setApproveTimeLea(String approveTimeLea) {
		this.approveTimeLea = approveTimeLea;
	}
	public void setCarriedTime(String carriedTime) {
		this.carriedTime = carriedTime;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreateTimeApp(String createTimeApp) {
		this.createTimeApp = createTimeApp;
	}
	public void setCreateTimeLea(String createTimeLea) {
		this.createTimeLea = createTimeLea;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}
	public void setDaily(String daily) {
		this.daily = daily;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setEvalNum(String evalNum) {
		this.evalNum = evalNum;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public void setFirstView(String firstView) {
		this.firstView = firstView;
	}
	public void setLeavePics(List<Picture> leavePics) {
		this.leavePics = leavePics;
	}
	public void setLeaveReason(String leaveReason) {
		this.leaveReason = leaveReason;
	}
	public void setLeaveReply(String leaveReply) {
		this.leaveReply = leaveReply;
	}
	public void setLeaveResult(String leaveResult) {
		this.leaveResult = leaveResult;
	}
	public void setLeaveState(String leaveState) {
		this.leaveState = leaveState;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNullEvalNum(String nullEvalNum) {
		this.nullEvalNum = nullEvalNum;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public void setPics(List<Picture> pics) {
		this.pics = pics;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskPerson(String taskPerson) {
		this.taskPerson = taskPerson;
	}
	public void setTaskPersonId(String taskPersonId) {
		this.taskPersonId = taskPersonId;
	}
	public void setTaskRequire(String taskRequire) {
		this.taskRequire = taskRequire;
	}
	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public void setTaskValue(String taskValue) {
		this.taskValue = taskValue;
	}
	public void setTitle(String title) {
		this.title = title;
	}	
}
