/*
 * Friend record: every user profile field inherited from MXUserInfo, plus one extra appExt string
 * that Gson maps to the JSON key appExt. toString reads the inherited fields through their getters
 * because they are private in the parent class.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 好友信息类
 *
 */
public class MXFriendInfo extends MXUserInfo {

    @Expose
    @SerializedName("appExt")
    private String appExt;

    public String getAppExt() {
        return appExt;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    @Override
    public String toString() {
        return "MXFriendInfo{" +
                "uid='" + getUid() + '\'' +
                ", nickname='" + getNickname() + '\'' +
                ", avatar='" + getAvatar() + '\'' +
                ", ext='" + getExt() + '\'' +
                ", appExt='" + appExt + '\'' +
                ", createTime=" + getCreateTime() +
                ", updateTime=" + getUpdateTime() +
                '}';
    }
}
