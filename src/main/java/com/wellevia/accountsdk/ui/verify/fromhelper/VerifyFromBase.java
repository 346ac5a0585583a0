/*
 * Keeps the intent state that both flows share and the getters the activity uses for tracking.
 * handleSuccess and handleError forward to VerifyFromCallbacks unless a subclass overrides them.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;

abstract class VerifyFromBase implements VerifyFrom {

    protected int thirdLoginFrom;
    protected int verifyType;
    protected String loginWay, fromKey, logTag, thirdLoginSource;
    protected boolean canSkip;

    public String getLoginWay() {
        return loginWay;
    }

    @Override
    public void parseIntent(Intent intent) {
        // verify_from_type is stored as verifyType. A value of 1 sets fromKey and logTag to
        // "login", 2 sets "bind" and "third_bind", and any other value leaves both null.
        verifyType = intent.getIntExtra("verify_from_type", 1);
        loginWay = intent.getStringExtra("log_all_login_way");
        thirdLoginSource = intent.getStringExtra("log_all_third_login_source");
        thirdLoginFrom = intent.getIntExtra("third_login_from", 0);
        // canSkip defaults to true when the extra is absent.
        canSkip = intent.getBooleanExtra("bind_can_skip", true);
        // After parseIntent, an absent source becomes an empty string, so tracker calls get ""
        // rather than null.
        if (thirdLoginSource == null) {
            thirdLoginSource = "";
        }
        if (verifyType == 1) {
            fromKey = "login";
            logTag = "login";
        } else if (verifyType == 2) {
            fromKey = "bind";
            logTag = "third_bind";
        }
    }

    @Override
    public void handleSuccess(ASBaseActivity activity, String token) {
        VerifyFromCallbacks.handleSuccess(this, activity, token);
    }

    @Override
    public void handleError(ASBaseActivity activity, int errCode, String errMsg) {
        VerifyFromCallbacks.handleError(this, activity, errCode, errMsg);
    }

    @Override
    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    @Override
    public String getFromKey() {
        return fromKey;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

}
