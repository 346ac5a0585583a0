/*
 * Callback contract adding one method that delivers three token strings.
 */
package com.wellevia.accountsdk.noui.apicallbacks;

public interface ASOnMobileQuickInfoCallback extends NPBaseApiCallback {
    /**
     * 获取一键登录需要的TOKEN
     */
	public void onTokenGet(String tnToken, String openToken, String requestCode);
}
