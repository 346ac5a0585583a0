package com.sdk.mxsdk.bean;

import json.BaseUserNavigationPage;
import json.FieldKey;

/**
 * Fields have package access, so classes in com.sdk.mxsdk.bean can read and write them without the
 * accessors below.
 */
public class MXSessionResult {
    /**
     * 返回的sessionId
     */
    @BaseUserNavigationPage
    @FieldKey("sessionId")
    long sessionId;
    /**
     * 返回的会话更新时间
     */
    @BaseUserNavigationPage
    @FieldKey("updateTime")
    long updateTime;

    public long getSessionId() {
        return sessionId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "MXSessionResult{" +
                "sessionId=" + sessionId +
                ", updateTime=" + updateTime +
                '}';
    }
}
