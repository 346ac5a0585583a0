/*
 * Mutable result bean carrying three ticket strings and two int codes. Setters store values as
 * given, with no checks, so any field never set stays null or zero.
 */
package com.wellevia.accountsdk.noui.apibeans.thirdlogin;

public class ASThirdLoginResult {
	private String bindMobileTicket;

	/**
	 * Defaults to 0 until set, so a real zero cannot be told apart from a missing value.
	 */
	private int businessType;

	private String loginTicket;

	private String ticket;

	private int userType;


	public String getBindMobileTicket() {
		return bindMobileTicket;
	}

	public int getBusinessType() {
		return businessType;
	}

	public String getLoginTicket() {
		return loginTicket;
	}

	public String getTicket() {
		return ticket;
	}

	public int getUserType() {
		return userType;
	}

	public void setBindMobileTicket(String bindMobileTicket) {
		this.bindMobileTicket = bindMobileTicket;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public void setLoginTicket(String loginTicket) {
		this.loginTicket = loginTicket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
