// Stand-in for the MX IM SDK's result of sending a message (no registry serves the SDK): the ids and time the
// server gives the sent message.
package com.sdk.mxsdk.bean;

public class MXMessageResult {
    private String clientMsgId;
    private long msgId;
    private String msgSeq;
    private long msgTime;

    public String getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
