/*
 * Gson model for a configuration object that holds a tracking id, app id, piece size, send
 * interval and server time, read from the JSON keys tid, aid, piecesize, sendinterval and
 * serverTime.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config2 {
    @Expose
    @SerializedName(value = "tid")
    private int trackingId;
    @Expose
    @SerializedName(value = "aid")
    private String appId;
    @Expose
    @SerializedName(value = "piecesize")
    private int pieceSize;
    @Expose
    @SerializedName(value = "sendinterval")
    private int sendInterval;
    /**
     * Has a getter but no setter, so within this class it is filled only by Gson from the
     * serverTime key; it stays 0 when the key is absent.
     */
    @Expose
    @SerializedName(value = "serverTime")
    private long serverTime;

    public Config2() {
    }

    public int getPieceSize() {
        return pieceSize;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public void setTrackingId(int trackingId) {
        this.trackingId = trackingId;
    }

    public void setPieceSize(int pieceSize) {
        this.pieceSize = pieceSize;
    }

    public void setSendInterval(int sendInterval) {
        this.sendInterval = sendInterval;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Labels the class as Config and the send interval as interval, so log output differs from the
     * JSON keys.
     */
    @Override
    public String toString() {
        return "Config{" +
                "tid=" + trackingId +
                ", aid='" + appId + '\'' +
                ", pieceSize=" + pieceSize +
                ", interval=" + sendInterval +
                ", serverTime=" + serverTime +
                '}';
    }
}
