/*
 * Holds the result of a third-party login: a login ticket, a ticket for the login call and a
 * ticket for binding a mobile number. It also records the user's phone-binding status and a
 * business type that decides whether the bind page follows a successful login and whether it can
 * be skipped. The public constants name the documented values of userType and businessType, so
 * callers can compare against names rather than bare numbers. All fields are strings or ints, so
 * default Java serialization writes every one of them.
 */
package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

import java.io.Serializable;

public class ThirdLogin implements Serializable {

    /**
     * Values for userType: 1 means no phone is bound and 2 means one is.
     */
    public static final int USER_TYPE_PHONE_UNBOUND = 1;
    public static final int USER_TYPE_PHONE_BOUND = 2;

    /**
     * Values for businessType; a field that was never set reads as 0, which matches none of these
     * three.
     */
    public static final int BUSINESS_TYPE_LOGIN_SUC_NOT_SHOW_BIND = 1;
    public static final int BUSINESS_TYPE_SHOW_BIND_WITH_SKIP = 2;
    public static final int BUSINESS_TYPE_SHOW_BIND_WITHOUT_SKIP = 3;
    /**
     * 可用来绑定手机的一个特殊ticket
     */
    private String bindMobileTicket;

    /**
     * 是否要在登录成功之后展示绑定页面
     * 1 不展示绑定页面
     * 2 展示绑定页面，可以跳过
     * 3 展示绑定页面，不可以跳过
     */
    private int businessType;

    /**
     * 登录票据
     */
    private String loginTicket;

    /**
     * 调用登录接口所需的ticket
     */
    private String ticket;

    /**
     * 用户的手机绑定状态
     * 1 未绑定
     * 2 已绑定
     */
    private int userType;

    public String getBindMobileTicket() {
        return bindMobileTicket;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getLoginTicket() {
        return loginTicket;
    }

    public String getTicket() {
        return ticket;
    }

    public int getUserType() {
        return userType;
    }

    public void setBindMobileTicket(String bindMobileTicket) {
        this.bindMobileTicket = bindMobileTicket;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setLoginTicket(String loginTicket) {
        this.loginTicket = loginTicket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
