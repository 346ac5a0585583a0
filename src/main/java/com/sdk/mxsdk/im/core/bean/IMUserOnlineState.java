/*
 * Gson-mapped online status of one user, pairing the online flag with the user id.
 */
package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMUserOnlineState {

    @Expose
    @SerializedName("online")// 是否在线
    private boolean online;

    /**
     * The JSON key is queryUid while the field and its accessors say queryId; only the
     * SerializedName annotation links them.
     */
    @Expose
    @SerializedName("queryUid") //用户id。
    private String queryId;

    public String getQueryId() {
        return queryId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    @Override
    public String toString() {
        return "IMUserOnlineState{" +
                ", online=" + online +
                ", queryId='" + queryId + '\'' +
                '}';
    }
}
