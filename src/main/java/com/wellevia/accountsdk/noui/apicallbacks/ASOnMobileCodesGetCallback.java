package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;

import java.util.List;

/**
 * The list of country calling codes.
 */
public interface ASOnMobileCodesGetCallback extends NPBaseApiCallback {
    void onMobileCodesGet(List<ASMobileCode> mobileCodeList);
}
