/*
 * Holds one entry made of four strings and one boolean flag. It is a mutable bean whose setters
 * store each value as given, with no checks, and whose getters return it unchanged.
 */
package com.wellevia.accountsdk.noui.apibeans.mobilecode;

public class ASMobileCode {

	private String country;
	private String firstLetter;
	/**
	 * Exposed as isHotUse()/setHotUse(), so JavaBeans introspection sees this property as hotUse.
	 */
	private boolean isHotUse;
	private String mobileCode;
	private String mobileCodeShow;
	
	public String getCountry() {
		return country;
	}
	
	public String getFirstLetter() {
		return firstLetter;
	}
	
	public String getMobileCode() {
		return mobileCode;
	}
	
	public String getMobileCodeShow() {
		return mobileCodeShow;
	}
	
	public boolean isHotUse() {
		return isHotUse;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
	
	public void setHotUse(boolean isHotUse) {
		this.isHotUse = isHotUse;
	}
	
	public void setMobileCode(String mobileCode) {
		this.mobileCode = mobileCode;
	}
	
	public void setMobileCodeShow(String mobileCodeShow) {
		this.mobileCodeShow = mobileCodeShow;
	}
}
