/*
 * Gson-mapped result for one sent message, pairing the client message id with the numeric msgId, a
 * status code and a message. @Expose matters only to a Gson built with
 * excludeFieldsWithoutExposeAnnotation, such as the one behind JsonHelper's TypeToken overload.
 */
package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMMessageResult {

    @Expose
    @SerializedName("clientMsgId")
    private String clientMsgId;

    /**
     * Parsed as a long; if the key is absent, the field keeps its default of 0.
     */
    @Expose
    @SerializedName("msgId")
    private long msgId;

    /**
     * Zero is the success code in CorePlatform's result handling; other values carry the reason in
     * message.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    public String getClientMsgId() {
        return clientMsgId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return "IMMessageResult{" +
                "clientMsgId='" + clientMsgId + '\'' +
                ", msgId=" + msgId +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
