/*
 * Member of a group as seen in member lists: a numeric record id, the member's string uid, and
 * three name fields (user nickname, group-level nickname, display name). It also holds an avatar,
 * an extension string and an integer role. MXBaseGroup supplies gid and the timestamps. Every
 * field is annotated with @Expose and @SerializedName under its own name, so it survives Gson's
 * expose-only mode. MXGroupMemberResult carries lists of these objects, one page at a time.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.bean.base.MXBaseGroup;

/**
 * 群成员信息类
 *
 */
public class MXGroupMember extends MXBaseGroup {
    /**
     * id
     */
    @Expose
    @SerializedName("id")
    private long id;

    /**
     * 用户id
     */
    @Expose
    @SerializedName("uid")
    private String uid;

    /**
     * 用户昵称
     */
    @Expose
    @SerializedName("userNickname")
    private String userNickname;

    /**
     * 头像
     */
    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * 终端拓展信息
     */
    @Expose
    @SerializedName("ext")
    private String ext;

    /**
     * 群级别昵称
     */
    @Expose
    @SerializedName("groupNickname")
    private String groupNickname;

    /**
     * 显示名称
     */
    @Expose
    @SerializedName("showname")
    private String showname;

    /**
     * 群组角色
     */
    @Expose
    @SerializedName("role")
    private int role;

    public String getAvatar() {
        return avatar;
    }

    public String getExt() {
        return ext;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    /**
     * Returns the numeric record id, which is separate from the string uid returned by getUid. It
     * stays 0 when the JSON has no id key.
     */
    public long getId() {
        return id;
    }

    /**
     * role is a plain int whose values are not defined in this class. It defaults to 0 when the
     * JSON omits it.
     */
    public int getRole() {
        return role;
    }

    public String getShowname() {
        return showname;
    }

    public String getUid() {
        return uid;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * gid, createTime and updateTime are read through the inherited getters because those fields
     * live in MXBaseGroup.
     */
    @Override
    public String toString() {
        return "MXGroupMember{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", role=" + role +
                ", userNickname=" + userNickname +
                ", groupNickname=" + groupNickname +
                ", showname=" + showname +
                ", avatar=" + avatar +
                ", ext=" + ext +
                ", gid='" + getGid() + '\'' +
                ", createTime=" + getCreateTime() +
                ", updateTime=" + getUpdateTime() +
                '}';
    }
}
