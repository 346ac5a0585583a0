/*
 * One page of a group member listing: the members returned, the id to pass when asking for the
 * next page, and a flag for whether more members remain. Per the field comments, a caller keeps
 * requesting with nextFromId until hasMore is false.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取群内成员列表时返回的群成员结果
 *
 */
public class MXGroupMemberResult {
    /**
     * 下次分页获取时传入的id
     */
    @Expose
    @SerializedName("nextFromId")
    private long nextFromId;
    /**
     * 结果集，详见{@link MXGroupMember}
     */
    @Expose
    @SerializedName("userList")
    private List<MXGroupMember> userList;
    /**
     * 标记是否还有更多群成员的结果，true表示还有，false表示已经获取了全部
     */
    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    public long getNextFromId() {
        return nextFromId;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show up in this
     * object. It is null when the JSON had no userList key, since no default list is assigned.
     */
    public List<MXGroupMember> getUserList() {
        return userList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextFromId(long nextFromId) {
        this.nextFromId = nextFromId;
    }

    public void setUserList(List<MXGroupMember> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        return "MXGroupMemberResult{" +
                "nextFromId=" + nextFromId +
                ", userList=" + userList +
                ", hasMore=" + hasMore +
                '}';
    }
}
