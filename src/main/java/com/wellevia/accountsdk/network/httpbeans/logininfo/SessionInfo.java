/*
 * Carries a third-party user's identity and profile as plain properties: avatar URL, nickname,
 * in-app openid, unified unionId and third-party type, plus agent and sessionKey values. Strings
 * start as null and agent as 0. Nothing checks the values or links them to each other.
 */
package com.wellevia.accountsdk.network.httpbeans.logininfo;

/**
 * 功能：第三方用户相关信息
 */
public class SessionInfo {

    /**
     * Kept exactly as passed to setAgent; reads as 0 if never set.
     */
    private int agent;

    /**
     * 第三方用户头像
     */
    private String avatarUrl;

    /**
     * 第三方用户昵称
     */
    private String nickname;

    /**
     * 第三方应用内id
     */
    private String openid;

    private String sessionKey;

    /**
     * 第三方类型
     */
    private String thirdType;

    /**
     * 第三方用户统一id
     */
    private String unionId;

    public int getAgent() {
        return agent;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getThirdType() {
        return thirdType;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
