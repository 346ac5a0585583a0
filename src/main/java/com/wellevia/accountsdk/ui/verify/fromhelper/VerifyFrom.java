/*
 * Sets out the flow-specific half of the verify screen. ASVerifyActivity gets an instance from
 * VerifyFromFactory, which has already called parseIntent. The activity then uses it to resend,
 * check the code, react to the result and tag its tracking calls.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.app.Activity;
import android.content.Intent;

import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;

public interface VerifyFrom {

    void parseIntent(Intent intent);

    void sendCode(Activity activity, MobileCode mobileCode, String mobileNumber);

    void verifyCode(ASBaseActivity activity, MobileCode mobileCode, String mobileNumber, String verifyCode, ResultCallback<String> callback);

    void handleSuccess(ASBaseActivity activity, String ticket);

    void handleError(ASBaseActivity activity, int errCode, String errMsg);

    String getThirdLoginSource();

    String getFromKey();

    String getLogTag();
}
