/*
 * Supplies the page URL for every params type from the app id of the AccountSdkCore singleton.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.core.AccountSdkCore;

public final class PageParamsHelper {

    public static String getSessionToken(AccountPageParams params) {
        return AccountSdkCore.getInstance().getAppId();
    }
}
