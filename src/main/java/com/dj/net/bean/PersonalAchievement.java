/*
 * Serializable summary holding a month, a counts string and a list of PersonalTaskDetail entries,
 * each read and written through plain accessors.
 */
package com.dj.net.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalAchievement implements Serializable{
	
	/**
	 * 我的绩效得分情况  实体
	 */
	private String counts;
	/**
	 * setDatas stores the given list itself, so later changes to that list show through getDatas.
	 */
	private List<PersonalTaskDetail> datas;
	private String month;
	public String getCounts() {
		return counts;
	}
	public List<PersonalTaskDetail> getDatas() {
		return datas;
	}
	public String getMonth() {
		return month;
	}
	public void setCounts(String counts) {
		this.counts = counts;
	}
	public void setDatas(List<PersonalTaskDetail> datas) {
		this.datas = datas;
	}
	public void setMonth(String month) {
		this.month = month;
	}
}
