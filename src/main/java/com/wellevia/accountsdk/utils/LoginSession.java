package com.wellevia.accountsdk.utils;

import android.app.Activity;

import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;

/**
 * State of the sign-in flow in progress: the caller's listeners, the user token, the login
 * activity and the orientation the caller asked for.
 */
public class LoginSession {

    private static final LoginSession INSTANCE = new LoginSession();

    private AccountSDKListener sdkListener;
    private ASOnThirdLoginCallback thirdLoginCallback;
    private AccountBindListener bindListener;
    private String userToken;
    private Activity activity;
    private Activity lockedActivity;
    private int requestedOrientation = -1;
    private int savedOrientation;

    private LoginSession() {
    }

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    public AccountSDKListener getSdkListener() {
        return sdkListener;
    }

    public void setSdkListener(AccountSDKListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    public ASOnThirdLoginCallback getThirdLoginCallback() {
        return thirdLoginCallback;
    }

    public void setThirdLoginCallback(ASOnThirdLoginCallback thirdLoginCallback) {
        this.thirdLoginCallback = thirdLoginCallback;
    }

    public AccountBindListener getBindListener() {
        return bindListener;
    }

    public void setBindListener(AccountBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setLockedActivity(Activity lockedActivity) {
        this.lockedActivity = lockedActivity;
    }

    public int getRequestedOrientation() {
        return requestedOrientation;
    }

    public void setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }

    public void setSavedOrientation(int savedOrientation) {
        this.savedOrientation = savedOrientation;
    }
}
