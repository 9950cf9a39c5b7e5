/*
 * Serializable record of one comment entry, holding content, name, head picture, organize, time,
 * ids, liked and prize count as strings with plain getters and setters. There is no constructor,
 * so every field reads null until its setter is called.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class CommentDesk implements Serializable{

	private String content;
	private String headPic;
	private String id;
	/**
	 * The liked state is kept as a string like every other field here, and so is prizeCount.
	 * Callers must parse either one if they need a flag or a number.
	 */
	private String liked;
	private String name;
	private String organize;
	private String prizeCount;
	private String time;
	private String userId;
	
	public String getContent() {
		return content;
	}
	public String getHeadPic() {
		return headPic;
	}
	public String getId() {
		return id;
	}
	public String getLiked() {
		return liked;
	}
	public String getName() {
		return name;
	}
	public String getOrganize() {
		return organize;
	}
	public String getPrizeCount() {
		return prizeCount;
	}
	public String getTime() {
		return time;
	}
	public String getUserId() {
		return userId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLiked(String liked) {
		this.liked = liked;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrganize(String organize) {
		this.organize = organize;
	}
	public void setPrizeCount(String prizeCount) {
		this.prizeCount = prizeCount;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
