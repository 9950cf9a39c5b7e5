/*
 * Wraps one list of PersonalAchievement entries named months; it is null until setMonths runs and
 * is stored without copying.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.PersonalAchievement;

import java.io.Serializable;
import java.util.List;

public class PersonalAchievenmentResponse implements Serializable{

	private List<PersonalAchievement> months;

	public List<PersonalAchievement> getMonths() {
		return months;
	}

	public void setMonths(List<PersonalAchievement> months) {
		this.months = months;
	}
	
	
	
}
