/*
 * A serializable holder for one user who shares a location: name, branch id, organizes, head
 * picture and longitude/latitude, each a plain string with a getter and a setter and no checks.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 共享位置的用户
 */
public class SharedLocationUser implements Serializable {

	private String name;
	private String branchId;
	private String organizes;
	private String headPic;
	/**
	 * Coordinates stay as strings and nothing here parses or range-checks them, so a caller that
	 * needs numbers must parse them and handle a null or malformed value.
	 */
	private String longitude;
	private String latitude;

	public String getName() {
		return name;
	}
	public String getBranchId() {
		return branchId;
	}
	public String getOrganizes() {
		return organizes;
	}
	public String getHeadPic() {
		return headPic;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setOrganizes(String organizes) {
		this.organizes = organizes;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
