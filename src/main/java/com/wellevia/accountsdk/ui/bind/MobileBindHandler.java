/*
 * BindState for the phone binding flow. readIntent stores the bind type, the verify_ticket extra
 * and two logging fields, while login origin, source and platform are fixed at 0, null and 0.
 * Binding is never required, so ASBindActivity shows no skip text. refresh, reached from back or
 * the menu, tracks the back action, reports a user cancel to the bind listener if one is
 * registered, and finishes the attached activity.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.ErrorCode2;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;

/**
 * @description 手机号登录绑定流程
 */
public class MobileBindHandler implements BindState {
    private BindLogInfo logInfo;
    private String verifyTicket;
    private int bindType;
    private ASBaseActivity activity = null;

    @Override public boolean isBindRequired() {
        return false;
    }

    @Override
    public int getBindType() {
        return bindType;
    }

    @Override public int getLoginFrom() {
        return 0;
    }

    @Override public String getSource() {
        return null;
    }

    @Override public int getPlatformType() {
        return 0;
    }

    @Override
    public String getTicket() {
        return verifyTicket;
    }

    @Override
    public BindLogInfo getBindRequest() {
        return logInfo;
    }

    @Override
    public void refresh() {
        LoginTracker.trackBindPageBack(logInfo.thirdLoginSource, "sms_ver_code_bind");

        if ((LoginSession.getInstance().getBindListener()) != null) {
            LoginSession.getInstance().getBindListener()
                    .onBindFail(ErrorCode2.LOGIN_USER_CANCEL.getCode(),
                            ErrorCode2.LOGIN_USER_CANCEL.getMessage());
        }
        // activity comes from attachActivity, which BindFactory calls right after readIntent.
        activity.finish();
    }

    @Override
    public void attachActivity(ASBaseActivity bindActivity) {
        activity = bindActivity;
    }

    @Override
    public void readIntent(Intent intent) {
        // Re-reads the extra the factory checked, so it is 2 for this class.
        bindType = intent.getIntExtra("bind_type", -1);
        verifyTicket = intent.getStringExtra("verify_ticket");

        logInfo = new BindLogInfo();
        logInfo.loginWay = intent.getStringExtra("log_all_login_way");
        logInfo.thirdLoginSource = intent.getStringExtra("log_all_third_login_source");
    }

}
