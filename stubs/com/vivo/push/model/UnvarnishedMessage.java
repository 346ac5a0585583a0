// Stand-in for the vivo push SDK, which no registry serves: only the members this app calls. The vivo push
// service is not present here, so the device reports no support.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private long msgId;
    private String message;

    public long getMsgId() { return msgId; }
    public void setMsgId(long msgId) { this.msgId = msgId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() {
        return "UnvarnishedMessage{msgId=" + msgId + ", message=" + message + "}";
    }
}
