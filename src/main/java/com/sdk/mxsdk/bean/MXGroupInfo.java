/*
 * Group profile as exchanged in JSON: name, owner uid, two extension strings, member count and the
 * time member data last changed. MXBaseGroup adds gid, createTime and updateTime, which toString
 * reads here. Each field carries both @Expose and @SerializedName under its own name. Gson
 * therefore reads and writes it under that key even when Gson is built to skip fields without
 * @Expose. The class holds plain mutable state: setters store whatever they are given without
 * checks.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.bean.base.MXBaseGroup;

/**
 * 群信息类
 *
 */
public class MXGroupInfo extends MXBaseGroup {
    /**
     * 群昵称
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 群主id
     */
    @Expose
    @SerializedName("ownerUid")
    private String ownerUid;

    /**
     * 终端扩展信息
     */
    @Expose
    @SerializedName("ext")
    private String ext;

    /**
     * 服务器扩展信息
     */
    @Expose
    @SerializedName("appExt")
    private String appExt;

    /**
     * 群会话总人数
     */
    @Expose
    @SerializedName("memberCount")
    private int memberCount;

    /**
     * 群成原数据最近更改时间
     */
    @Expose
    @SerializedName("memberUpdateTime")
    private long memberUpdateTime;

    public String getAppExt() {
        return appExt;
    }

    public String getExt() {
        return ext;
    }

    /**
     * memberCount is a primitive int, so a JSON payload without the memberCount key leaves it at
     * 0. That 0 cannot be told apart from a real count of zero.
     */
    public int getMemberCount() {
        return memberCount;
    }

    public long getMemberUpdateTime() {
        return memberUpdateTime;
    }

    public String getName() {
        return name;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMemberUpdateTime(long memberUpdateTime) {
        this.memberUpdateTime = memberUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    @Override
    public String toString() {
        return "MXGroupInfo{" +
                "name='" + name + '\'' +
                ", ownerUid='" + ownerUid + '\'' +
                ", ext='" + ext + '\'' +
                ", appExt='" + appExt + '\'' +
                ", memberCount=" + memberCount +
                ", memberUpdateTime=" + memberUpdateTime +
                ", gid='" + getGid() + '\'' +
                ", createTime=" + getCreateTime() +
                ", updateTime=" + getUpdateTime() +
                '}';
    }
}
