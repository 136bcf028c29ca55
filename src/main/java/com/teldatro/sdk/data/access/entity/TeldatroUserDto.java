/*
 * A plain bean holding a user's id, user name, show name and enterprise id as strings. Each field
 * is read and written through its own getter and setter, with no checks or defaults.
 */
package com.teldatro.sdk.data.access.entity;

public class TeldatroUserDto {

	private String userId;

	private String userName;

	private String showName;

	private String enterpriseId;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getShowName() {
		return showName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	public String getEnterpriseId() {
		return enterpriseId;
	}
	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
}
