/*
 * Holds two counts as Strings in a Serializable bean.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**点名，点评数量统计
 * 
 *
 */
public class ModulesCountResponse implements Serializable{
	
	private String MarkCount;
	private String TaskCount;
	
	
	public String getMarkCount() {
		return MarkCount;
	}
	public String getTaskCount() {
		return TaskCount;
	}
	/**
	 * The field name is capitalised, so markCount names only the parameter and the assignment
	 * needs no this.
	 */
	public void setMarkCount(String markCount) {
		MarkCount = markCount;
	}
	public void setTaskCount(String taskCount) {
		TaskCount = taskCount;
	}
	
	
}
