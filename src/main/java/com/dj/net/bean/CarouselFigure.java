/*
 * Serializable holder for three strings: an id, a picture and a web URL. All three are set
 * together by the constructor, and each can be read or replaced later through its own accessor.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class CarouselFigure implements Serializable{
	
	private String id;
	private String picture;
	private String webUrl;
	
	/**
	 * This is the only constructor, so no no-argument constructor exists and every instance starts
	 * with all three values given.
	 */
	public CarouselFigure(String id, String picture, String webUrl){
		this.id = id;
		this.picture = picture;
		this.webUrl = webUrl;
	}

	public String getId() {
		return id;
	}
	public String getPicture() {
		return picture;
	}
	public String getWebUrl() {
		return webUrl;
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
