/*
 * Mutable pair of a title and a Boolean enabled flag that stays null until set. It is not
 * Serializable.
 */
package com.dj.net.bean;

public class TitledToggle
{
	private String title;
	private Boolean enabled;
	
	public String getTitle() {
		return title;
	}
	
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public Boolean getEnabled() {
		return enabled;
	}
}
