/*
 * Mutable holder for a label, an int index and an extra string. Unlike most beans here it is not
 * Serializable, and the index reads 0 until set.
 */
package com.dj.net.bean;

public class IndexedLabel {
	private String label;
	private int index;
	private String extra;
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}

	public void setExtra(String extra) {
		this.extra =extra;
	}
	
	public String getExtra() {
		return extra;
	}
}
