/*
 * A conversation entry for a session list: unread count, display name, numeric session id,
 * do-not-disturb and pinned flags, draft text and an extension string. It also holds the last
 * message, both as a full MXMessage and as separate msgId and msgSeq values. MXBaseSession
 * supplies to, type and updateTime. Gson maps each field by its own name. lastMsg, lastMsgId and
 * lastMsgSeq are set independently, so nothing here keeps them in step.
 */
package com.sdk.mxsdk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sdk.mxsdk.bean.base.MXBaseSession;

/*
 * 会话
 */
public class MXSession extends MXBaseSession {
    /**
     * 未读数
     */
    @Expose
    @SerializedName("unreadCount")
    private int unreadCount;
    /**
     * 会话名称
     */
    @Expose
    @SerializedName("showName")
    private String showName;
    /**
     * 会话id
     */
    @Expose
    @SerializedName("sessionId")
    private long sessionId;
    /**
     * 免打扰
     */
    @Expose
    @SerializedName("notDisturb")
    private boolean notDisturb;
    /**
     * 最后一条消息的MsgSeq
     */
    @Expose
    @SerializedName("lastMsgSeq")
    private String lastMsgSeq;
    /**
     * 最后一条消息的MsgId
     */
    @Expose
    @SerializedName("lastMsgId")
    private long lastMsgId;
    /**
     * 最后一条消息
     */
    @Expose
    @SerializedName("lastMsg")
    private MXMessage lastMsg;
    /**
     * 是否在顶部
     */
    @Expose
    @SerializedName("isTop")
    private boolean isTop;
    /**
     * 草稿
     */
    @Expose
    @SerializedName("draft")
    private String draft;
    /**
     * 扩展字段
     */
    @Expose
    @SerializedName("appExt")
    private String appExt;

    public String getAppExt() {
        return appExt;
    }

    public String getDraft() {
        return draft;
    }

    /**
     * Returns the nested MXMessage object itself, so edits made through it change this session's
     * last message. It is null if the JSON carried no lastMsg.
     */
    public MXMessage getLastMsg() {
        return lastMsg;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public String getLastMsgSeq() {
        return lastMsgSeq;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * unreadCount is a plain int with no bound enforced; setUnreadCount stores any value,
     * including a negative one.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isNotDisturb() {
        return notDisturb;
    }

    /**
     * Pinned state. The JSON key is isTop, while the setter is named setTop.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    /**
     * The draft text is stored as given, and both null and empty strings are accepted.
     */
    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setLastMsg(MXMessage lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setLastMsgSeq(String lastMsgSeq) {
        this.lastMsgSeq = lastMsgSeq;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Prints lastMsg through MXMessage.toString, so a session's text includes the full last
     * message. to, type and updateTime are read through the inherited getters.
     */
    @Override
    public String toString() {
        return "MXSession{" +
                "unreadCount=" + unreadCount +
                ", showName='" + showName + '\'' +
                ", sessionId=" + sessionId +
                ", notDisturb=" + notDisturb +
                ", lastMsgSeq=" + lastMsgSeq +
                ", lastMsgId=" + lastMsgId +
                ", lastMsg=" + lastMsg +
                ", isTop=" + isTop +
                ", draft='" + draft + '\'' +
                ", appExt='" + appExt + '\'' +
                ", to='" + getTo() + '\'' +
                ", type=" + getType() +
                ", updateTime=" + getUpdateTime() +
                '}';
    }
}
