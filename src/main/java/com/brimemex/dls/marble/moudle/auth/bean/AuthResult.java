package com.brimemex.dls.marble.moudle.auth.bean;

import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

/** The answer to a sign-in, phone binding or verification: the session token and the user. */
public class AuthResult {
    private String token;
    private UserInfo userInfo;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
}
