/*
 * BindState for binding a phone after a third-party login, built from the serialized ThirdLogin
 * result in the intent. A business type of 2 marks a business bind: binding is then reported as
 * required, and refresh tracks a skip and completes login with the login ticket. Otherwise refresh
 * tracks a back action, reports BIND_ERROR through handleLoginFail when third_login_from is 2, and
 * finishes the activity.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.ErrorCode2;
import com.wellevia.accountsdk.utils.LoginTracker;

/**
 * @description 三方登录绑定流程
 */
public class ThirdLoginBindHandler implements BindState {
    private ThirdLogin thirdLogin;
    private BindLogInfo logInfo;
    private int bindType;
    private int fromType;
    private boolean isBusinessBind;
    private ASBaseActivity activity = null;

    @Override
    public int getBindType() {
        return bindType;
    }

    @Override
    public String getTicket() {
        // The bind ticket feeds verification, while getSource returns the separate login ticket.
        return thirdLogin.getBindMobileTicket();
    }

    @Override public boolean isBindRequired() {
        return isBusinessBind;
    }

    @Override
    public BindLogInfo getBindRequest() {
        return logInfo;
    }

    @Override
    public void refresh() {
        if (!isBusinessBind) {
            LoginTracker.trackBindPageBack(logInfo.thirdLoginSource, "sms_ver_code_bind");
            if (fromType == 2) {
                activity.handleLoginFail(
                        logInfo.loginWay,
                        ErrorCode2.BIND_ERROR.getCode(),
                        ErrorCode2.BIND_ERROR.getMessage());
            }
            activity.finish();
        } else {
            LoginTracker.trackBindPageSkip(logInfo.thirdLoginSource, "sms_ver_code_bind");
            // handleLoginSuccess asks every listed activity, this one included, to finish, so no
            // explicit finish follows.
            activity.handleLoginSuccess(logInfo.loginWay, thirdLogin.getLoginTicket());
        }
    }

    @Override
    public int getLoginFrom() {
        return fromType;
    }

    @Override
    public String getSource() {
        // Falls back to null here, and to 0 in getPlatformType, when no ThirdLogin is held.
        return null == thirdLogin ? null : thirdLogin.getLoginTicket();
    }

    @Override
    public int getPlatformType() {
        return null == thirdLogin ? 0 : thirdLogin.getBusinessType();
    }

    @Override
    public void attachActivity(ASBaseActivity bindActivity) {
        activity = bindActivity;
    }

    @Override
    public void readIntent(Intent intent) {

        bindType = intent.getIntExtra("bind_type", -1);
        thirdLogin = (ThirdLogin) intent.getSerializableExtra("third_login_result");
        // The third_login_result extra must be present, as its business type is read immediately.
        isBusinessBind = thirdLogin.getBusinessType() == 2;
        logInfo = new BindLogInfo();
        logInfo.loginWay = intent.getStringExtra("log_all_login_way");
        logInfo.thirdLoginSource = intent.getStringExtra("log_all_third_login_source");
        // Defaults to 0; only 2 triggers the failure report in refresh.
        fromType = intent.getIntExtra("third_login_from", 0);
    }
}
