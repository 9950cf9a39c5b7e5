/*
 * Mutable holder for a text, an int size that reads 0 until set and a Boolean flag that stays null
 * until set. It is not Serializable.
 */
package com.dj.net.bean;

public class SizedText {
	private int size;
	private String text;
	private Boolean flag;
	
	public int getSize() {
		return size;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
	public void setFlag(Boolean flag) {
		this.flag = flag;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public Boolean getFlag() {
		return flag;
	}
}
