/*
 * Base user profile as exchanged in JSON: string uid, nickname, avatar and ext, plus creation and
 * last-update timestamps. MXFriendInfo extends this class and reads these private fields through
 * the getters. Every field is annotated with @Expose and @SerializedName under its own name.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户信息类
 *
 */
public class MXUserInfo {

    /**
     * 用户ID
     */
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * 昵称
     */
    @Expose
    @SerializedName("nickname")
    private String nickname;

    /**
     * 头像
     */
    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * 是服务器扩展信息
     */
    @Expose
    @SerializedName("ext")
    private String ext;
    /**
     * 资料创建时间
     */
    @Expose
    @SerializedName("createTime")
    private Long createTime;
    /**
     * 资料最近一次更新时间戳
     */
    @Expose
    @SerializedName("updateTime")
    private Long updateTime;

    public String getAvatar() {
        return avatar;
    }

    /**
     * createTime and updateTime are boxed Long values, so they come back null when the JSON lacks
     * them. Unboxing the result into a long without a null check throws NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getExt() {
        return ext;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Accepts null, which clears the timestamp.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints the string fields in quotes and the timestamps as numbers, or as null when unset.
     */
    @Override
    public String toString() {
        return "MXUserInfo{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", ext='" + ext + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
