/*
 * Parcelable page parameters that report one of three page-type codes and a page URL.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcelable;

public interface AccountPageParams extends Parcelable {
    int PAGE_TYPE_QQ_LOGIN = 1;
    int PAGE_TYPE_NORMAL_URL = 2;
    int PAGE_TYPE_USERINFO = 3;

    int getPageType();

    String getPageUrl();
}
