package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.thirdlogin.ASThirdLoginResult;

/**
 * A third-party login: onThirdPartyAuthSuc once the platform has authorised, then the
 * account server's result.
 */
public interface ASOnThirdLoginCallback extends NPBaseApiCallback {
    void onThirdPartyAuthSuc();

    void onLoginResult(ASThirdLoginResult result);
}
