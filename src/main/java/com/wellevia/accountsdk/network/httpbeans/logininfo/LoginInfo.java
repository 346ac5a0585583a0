/*
 * Wraps one login's details: an integer login way, the mobile number, and a SessionInfo with the
 * third-party user's data.
 */
package com.wellevia.accountsdk.network.httpbeans.logininfo;

/**
 * 功能：包装登录信息的类
 */
public class LoginInfo {

    /**
     * 登录方式
     */
    private int loginWay;

    /**
     * 登录手机号
     */
    private String mobile;

    /**
     * 第三方登录的信息
     */
    private SessionInfo sessionInfo;

    public int getLoginWay() {
        return loginWay;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns null until setSessionInfo has been called with a value.
     */
    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
