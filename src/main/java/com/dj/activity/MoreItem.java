/*
 * Describes one entry of a MoreActivity section: a title, a link URL and a count. Each setter and
 * getter stores or returns its field unchanged.
 */
package com.dj.activity;

public class MoreItem{
	final MoreActivity activity;
	private String title;
	private String url;
	private int count;
	
	public MoreItem(MoreActivity activity) {
		this.activity = activity;
	}
	public String getTitle() {
		return title;
	}
	public void setCount(int count){
		this.count = count;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getCount() {
		return count;
	}
	
}
