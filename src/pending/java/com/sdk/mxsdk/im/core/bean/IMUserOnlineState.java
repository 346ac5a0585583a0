package com.sdk.mxsdk.im.core.bean;

import annotation.Exposed;
import annotation.FieldName;

public class IMUserOnlineState {

    @Exposed
    @FieldName("online")// 是否在线
    private boolean online;

    /**
     * The Java name differs from the JSON key "queryUid". Renaming the annotation value breaks the
     * mapping.
     */
    @Exposed
    @FieldName("queryUid") //用户id。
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
