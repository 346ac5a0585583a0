/*
 * A single chat message as exchanged in JSON, with its identity fields (clientMsgId, msgId,
 * msgSeq), send time, conversation type, sender and receiver. It also holds group @-mention data,
 * an integer msgType and one body field per message kind, plus push, status, read and extension
 * fields. Each body field is documented as valid only for its matching msgType. A reader checks
 * getMsgType first and then reads the one body that applies, because the class itself does not
 * enforce that pairing. Every field carries @Expose and @SerializedName under its own name, so
 * Gson maps the whole object, nested bodies included.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXFaceMsg;
import com.sdk.mxsdk.bean.body.MXFileMsg;
import com.sdk.mxsdk.bean.body.MXImageMsg;
import com.sdk.mxsdk.bean.body.MXLocationMsg;
import com.sdk.mxsdk.bean.body.MXPassMsg;
import com.sdk.mxsdk.bean.body.MXSoundMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;
import com.sdk.mxsdk.bean.body.MXVideoMsg;

import java.util.List;

/**
 * 消息结构体
 *
 */
public class MXMessage {

    /**
     * 消息的唯一标识
     */
    @Expose
    @SerializedName("clientMsgId")
    private String clientMsgId;
    /**
     * 消息id
     */
    @Expose
    @SerializedName("msgId")
    private long msgId;
    /**
     * 服务器下发消息的唯一标识
     */
    @Expose
    @SerializedName("msgSeq")
    private String msgSeq;
    /**
     * 消息的发送时间
     */
    @Expose
    @SerializedName("msgTime")
    private long msgTime;
    /**
     * 会话的类型
     */
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * 消息是否是自己发的
     */
    @Expose
    @SerializedName("isFromMe")
    private boolean isFromMe;
    /**
     * 消息的发送者
     */
    @Expose
    @SerializedName("from")
    public String from;

    /**
     * 消息是否被撤回
     */
    @Expose
    @SerializedName("isCancel")
    private boolean isCancel;
    /**
     * 消息的接收者：个人id
     */
    @Expose
    @SerializedName("to")
    private String to;
    /**
     * 消息的接收者：群id
     */
    @Expose
    @SerializedName("gid")
    private String gid;
    /**
     * 群消息@所有人，true表示@所有人
     */
    @Expose
    @SerializedName("atAll")
    private boolean atAll;
    /**
     * 群消息@用户列表
     */
    @Expose
    @SerializedName("atUserList")
    private List<String> atUserList;
    /**
     * 群消息@用户是否包含当前用户，true标识@我
     */
    @Expose
    @SerializedName("atMe")
    private boolean atMe;
    /**
     * 消息类型
     */
    @Expose
    @SerializedName("msgType")
    private int msgType;
    /**
     * 文本消息体，当msgType为文本消息时有效
     */
    @Expose
    @SerializedName("textMsg")
    private MXTextMsg textMsg;
    /**
     * 表情消息体，当msgType为表情消息时有效
     */
    @Expose
    @SerializedName("faceMsg")
    private MXFaceMsg faceMsg;
    /**
     * 图片消息体，当msgType为图片消息时有效
     */
    @Expose
    @SerializedName("imageMsg")
    private MXImageMsg imageMsg;

    /**
     * 位置消息体，当msgType为位置消息时有效
     */
    @Expose
    @SerializedName("locationMsg")
    private MXLocationMsg locationMsg;
    /**
     * 语音消息体，当msgType为音频消息时有效
     */
    @Expose
    @SerializedName("soundMsg")
    private MXSoundMsg soundMsg;
    /**
     * 视频消息体，当msgType为视频消息时有效
     */
    @Expose
    @SerializedName("videoMsg")
    private MXVideoMsg videoMsg;
    /**
     * 文件消息体，当msgType为文件消息时有效
     */
    @Expose
    @SerializedName("fileMsg")
    private MXFileMsg fileMsg;
    /**
     * 透传消息体，当msgType为透传消息时有效
     */
    @Expose
    @SerializedName("passMsg")
    private MXPassMsg passMsg;
    /**
     * 自定义消息体，当msgType为自定义消息时有效
     */
    @Expose
    @SerializedName("customMsg")
    private MXCustomMsg customMsg;

    /**
     * 群变化消息体，当msgType为群变化类型时生效
     */
    @Expose
    @SerializedName("eventMsg")
    private String eventMsg;
    /**
     * 推送展示类型
     */
    @Expose
    @SerializedName("pushType")
    private int pushType;
    /**
     * 扩展字段
     */
    @Expose
    @SerializedName("ext")
    private String ext;
    /**
     * 消息状态
     */
    @Expose
    @SerializedName("sendStatus")
    private int sendStatus;
    /**
     * 消息是否已读
     */
    @Expose
    @SerializedName("isRead")
    private boolean isRead;
    /**
     * 本地拓展
     */
    @Expose
    @SerializedName("localExt")
    private String localExt;

    /**
     * Returns the held list reference, so changes made by the caller affect this message. It is
     * null when the JSON had no atUserList key.
     */
    public List<String> getAtUserList() {
        return atUserList;
    }

    /**
     * clientMsgId is a string key distinct from the numeric msgId and the string msgSeq. The three
     * are set independently, and nothing here links them.
     */
    public String getClientMsgId() {
        return clientMsgId;
    }

    public MXCustomMsg getCustomMsg() {
        return customMsg;
    }

    /**
     * eventMsg is kept as a raw string rather than a typed body, so parsing it is left to the
     * caller.
     */
    public String getEventMsg() {
        return eventMsg;
    }

    public String getExt() {
        return ext;
    }

    public MXFaceMsg getFaceMsg() {
        return faceMsg;
    }

    public MXFileMsg getFileMsg() {
        return fileMsg;
    }

    /**
     * from is also a public field, so it can be changed directly without going through setFrom.
     */
    public String getFrom() {
        return from;
    }

    /**
     * Per the field comments, a group message names its receiver in gid and a one-to-one message
     * in to. Which one applies follows the conversation type from getType and is not checked here.
     */
    public String getGid() {
        return gid;
    }

    public MXImageMsg getImageMsg() {
        return imageMsg;
    }

    public String getLocalExt() {
        return localExt;
    }

    public MXLocationMsg getLocationMsg() {
        return locationMsg;
    }

    /**
     * msgId is a primitive long, so it is 0 when the JSON lacks the key.
     */
    public long getMsgId() {
        return msgId;
    }

    /**
     * msgSeq is kept as a String, the same type as MXSynMessageCallBackResult.nextFromMsgSeq and
     * MXSession.lastMsgSeq.
     */
    public String getMsgSeq() {
        return msgSeq;
    }

    /**
     * The send time is a plain long, and its unit is not fixed by this class.
     */
    public long getMsgTime() {
        return msgTime;
    }

    /**
     * msgType selects which of the nine typed body getters, or getEventMsg for group change
     * events, holds the content. Its integer values are defined outside this class.
     */
    public int getMsgType() {
        return msgType;
    }

    public MXPassMsg getPassMsg() {
        return passMsg;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public MXSoundMsg getSoundMsg() {
        return soundMsg;
    }

    /**
     * Each body getter returns whatever was deserialized or set, even when msgType names a
     * different kind of message.
     */
    public MXTextMsg getTextMsg() {
        return textMsg;
    }

    public String getTo() {
        return to;
    }

    /**
     * type is the conversation type, separate from msgType, which is the kind of message body.
     */
    public int getType() {
        return type;
    }

    public MXVideoMsg getVideoMsg() {
        return videoMsg;
    }

    /**
     * atAll, atUserList and atMe are stored as received. atMe is not recomputed from atUserList,
     * so setting one leaves the others unchanged.
     */
    public boolean isAtAll() {
        return atAll;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public boolean isFromMe() {
        return isFromMe;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public void setAtUserList(List<String> atUserList) {
        this.atUserList = atUserList;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setCustomMsg(MXCustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFaceMsg(MXFaceMsg faceMsg) {
        this.faceMsg = faceMsg;
    }

    public void setFileMsg(MXFileMsg fileMsg) {
        this.fileMsg = fileMsg;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * isFromMe is stored as given; it is not derived from the from field.
     */
    public void setFromMe(boolean fromMe) {
        isFromMe = fromMe;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setImageMsg(MXImageMsg imageMsg) {
        this.imageMsg = imageMsg;
    }

    public void setLocalExt(String localExt) {
        this.localExt = localExt;
    }

    public void setLocationMsg(MXLocationMsg locationMsg) {
        this.locationMsg = locationMsg;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Changing msgType does not clear or fill any body field, so callers must set the matching
     * body themselves.
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPassMsg(MXPassMsg passMsg) {
        this.passMsg = passMsg;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSoundMsg(MXSoundMsg soundMsg) {
        this.soundMsg = soundMsg;
    }

    public void setTextMsg(MXTextMsg textMsg) {
        this.textMsg = textMsg;
    }

    /**
     * Setting to does not clear gid, so both can end up filled.
     */
    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoMsg(MXVideoMsg videoMsg) {
        this.videoMsg = videoMsg;
    }

    /**
     * Concatenates every field, including the nested bodies, which are rendered through their own
     * toString. A null body prints as null.
     */
    @Override
    public String toString() {
        return "MXMessage{" +
                "clientMsgId='" + clientMsgId + '\'' +
                ", msgId=" + msgId +
                ", msgSeq='" + msgSeq + '\'' +
                ", msgTime=" + msgTime +
                ", type=" + type +
                ", isFromMe=" + isFromMe +
                ", from='" + from + '\'' +
                ", isCancel=" + isCancel +
                ", to='" + to + '\'' +
                ", gid='" + gid + '\'' +
                ", atAll=" + atAll +
                ", atUserList=" + atUserList +
                ", atMe=" + atMe +
                ", msgType=" + msgType +
                ", textMsg=" + textMsg +
                ", faceMsg=" + faceMsg +
                ", imageMsg=" + imageMsg +
                ", locationMsg=" + locationMsg +
                ", soundMsg=" + soundMsg +
                ", videoMsg=" + videoMsg +
                ", fileMsg=" + fileMsg +
                ", passMsg=" + passMsg +
                ", customMsg=" + customMsg +
                ", eventMsg='" + eventMsg + '\'' +
                ", pushType=" + pushType +
                ", ext='" + ext + '\'' +
                ", sendStatus=" + sendStatus +
                ", isRead=" + isRead +
                ", localExt='" + localExt + '\'' +
                '}';
    }
}
