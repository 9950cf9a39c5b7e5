/*
 * Holds a nearby organization's name, coordinates, address, phone and distance, all as strings.
 * InfoFragment parses longitude and latitude with Double.parseDouble for markers and map moves,
 * and stores the whole object in a marker's Bundle, which needs it to be Serializable.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 周边组织
 */
public class OrganizationPosition implements Serializable {

	private String orgName;
	/**
	 * Longitude and latitude must hold decimal degrees such as "116.4" for those parses to
	 * succeed; this class does no parsing itself.
	 */
	private String longitude;
	private String latitude;
	private String organizeAdrees;
	private String telephone;
	private String distance;

	public String getOrgName() {
		return orgName;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getOrganizeAdrees() {
		return organizeAdrees;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getDistance() {
		return distance;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setOrganizeAdrees(String organizeAdrees) {
		this.organizeAdrees = organizeAdrees;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
}
