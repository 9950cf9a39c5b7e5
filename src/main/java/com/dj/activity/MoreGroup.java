/*
 * Holds one titled section of MoreItem entries for a MoreActivity list, along with the activity
 * that built it. The title and items are set through plain setters.
 */
package com.dj.activity;

import java.util.List;

public class MoreGroup {
	
	final MoreActivity activity;
	
	private String title;
	private List<MoreItem> items;
	public MoreGroup(MoreActivity activity) {
		this.activity = activity;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setItems(List<MoreItem> items){
		this.items = items;
	}
	
	public List<MoreItem> getItems(){
		return items;
	}
}
