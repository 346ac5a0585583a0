/*
 * Progress marker for message sync: the msgSeq to start the next sync from, and a flag that is
 * true while messages remain to be pulled. Per the field comments, a caller repeats the sync with
 * nextFromMsgSeq until hasMore is false.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 消息接收类
 *
 */
public class MXSynMessageCallBackResult {
    /**
     * 下次开始同步的Seq将为这个返回值
     */
    @Expose
    @SerializedName("nextFromMsgSeq")
    private String nextFromMsgSeq;
    /**
     * 标识消息是否拉取完整true表示还有消息没拉取完整
     */
    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Returns a String, the same type as MXMessage.msgSeq. It is null when the JSON omitted the
     * key.
     */
    public String getNextFromMsgSeq() {
        return nextFromMsgSeq;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextFromMsgSeq(String nextFromMsgSeq) {
        this.nextFromMsgSeq = nextFromMsgSeq;
    }

    @Override
    public String toString() {
        return "MXSynMessageCallBackResult{" +
                "hasMore=" + hasMore +
                ", nextFromMsgSeq='" + nextFromMsgSeq + '\'' +
                '}';
    }
}
