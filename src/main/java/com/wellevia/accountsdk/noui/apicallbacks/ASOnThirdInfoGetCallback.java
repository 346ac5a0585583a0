package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdInfo;

import java.util.List;

/**
 * The third-party accounts of the app and whether each is bound.
 */
public interface ASOnThirdInfoGetCallback extends NPBaseApiCallback {
    void onThirdInfoGet(List<ASThirdInfo> thirdInfoList);
}
