/*
 * Mutable bean pairing an int type code with a bound flag; both fields are package-private.
 */
package com.wellevia.accountsdk.noui.apibeans.thirdlogin;

public class ASThirdInfo {

	int thirdType;

	boolean isBound;

	public int getThirdType() {
		return thirdType;
	}

	public boolean isBound()
	{
		return isBound;
	}

	public void setBound(boolean bound)
	{
		isBound = bound;
	}

	public void setThirdType(int thirdType) {
		this.thirdType = thirdType;
	}
}
