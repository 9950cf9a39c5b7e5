/*
 * Holds five lists of WorkCalendarTask, one per field; despite the Map suffix in their names each
 * is a List, and each stays null until its setter runs.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.WorkCalendarTask;

import java.io.Serializable;
import java.util.List;

public class WorkCalendarLimitResponse implements Serializable{

	private List<WorkCalendarTask> hMap;
	private List<WorkCalendarTask> mMap;
	private List<WorkCalendarTask> qMap;
	private List<WorkCalendarTask> wMap;
	private List<WorkCalendarTask> yMap;
	
	/**
	 * Accessor names keep the field's lowercase first letter, as in gethMap, so renaming a field
	 * means renaming its getter and setter to match.
	 */
	public List<WorkCalendarTask> gethMap() {
		return hMap;
	}
	public List<WorkCalendarTask> getmMap() {
		return mMap;
	}
	public List<WorkCalendarTask> getqMap() {
		return qMap;
	}
	public List<WorkCalendarTask> getwMap() {
		return wMap;
	}
	public List<WorkCalendarTask> getyMap() {
		return yMap;
	}
	public void sethMap(List<WorkCalendarTask> hMap) {
		this.hMap = hMap;
	}
	public void setmMap(List<WorkCalendarTask> mMap) {
		this.mMap = mMap;
	}
	public void setqMap(List<WorkCalendarTask> qMap) {
		this.qMap = qMap;
	}
	public void setwMap(List<WorkCalendarTask> wMap) {
		this.wMap = wMap;
	}
	public void setyMap(List<WorkCalendarTask> yMap) {
		this.yMap = yMap;
	}
	
	
}
