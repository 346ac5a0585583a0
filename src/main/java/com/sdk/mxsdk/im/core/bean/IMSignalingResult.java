/*
 * Gson-mapped signaling event for CorePlatform.OnSignalingListener: signalType selects the
 * handling, signalContent carries JSON for user-info changes, and ext goes to the device-offline
 * callback.
 */
package com.sdk.mxsdk.im.core.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description : IM信令回调返回实体类。
 */
public class IMSignalingResult {


    /**
     * Compared against CorePlatform.SignalType; an absent key leaves 0, which matches no type, so
     * the event is only logged.
     */
    @Expose
    @SerializedName("signalType") // 信令类型
    private int signalType;

    @Expose
    @SerializedName("signalContent") //信令内容。
    private String signalContent;

    @Expose
    @SerializedName("ext") //扩展字段。
    private String ext;

    public String getExt() {
        return ext;
    }

    public String getSignalContent() {
        return signalContent;
    }

    public int getSignalType() {
        return signalType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSignalContent(String signalContent) {
        this.signalContent = signalContent;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    @Override
    public String toString() {
        return "IMSingalingResult{" +
                "signalType=" + signalType +
                ", signalContent='" + signalContent + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
