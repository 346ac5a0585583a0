/*
 * Pair of values returned for a session: its numeric id and its update time, which Gson maps from
 * the JSON keys sessionId and updateTime.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MXSessionResult {
    /**
     * 返回的sessionId
     */
    @Expose
    @SerializedName("sessionId")
    long sessionId;
    /**
     * 返回的会话更新时间
     */
    @Expose
    @SerializedName("updateTime")
    long updateTime;

    /**
     * Both values are primitive longs, so missing JSON keys leave them at 0.
     */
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
