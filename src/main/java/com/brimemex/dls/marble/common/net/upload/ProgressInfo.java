/*
 * Holds the progress of one transfer identified by id: bytes done and total, plus the bytes moved
 * in the latest interval and that interval's length. Percent and speed are derived from these on
 * each call rather than stored. It is Parcelable, and its fields are public as well as behind
 * accessors.
 */
package com.brimemex.dls.marble.common.net.upload;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressInfo implements Parcelable {

    public long currentBytes;//当前已上传字节长度
    public long contentLength;//总字节长度

    /**
     * 描述当前进度信息局部变化的时间间隔值，单位毫秒
     */
    public long intervalTime;
    public long eachBytes;//这次间隔时间内，上传的字节数

    /**
     * Identifies the transfer this progress belongs to; it is the only value the public
     * constructor requires.
     */
    public long id;

    public boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getEachBytes() {
        return eachBytes;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    /**
     * Multiplies before dividing so integer division keeps precision, truncating toward zero: 512
     * of 2048 bytes gives 512*100/2048 = 25. Returns 0 while either count is not positive, so an
     * unknown length yields 0 instead of dividing by zero.
     */
    public int getPercent() {
        if (getCurrentBytes() > 0 && getContentLength() > 0) {
            return (int) (getCurrentBytes() * 100 / getContentLength());
        } else {
            return 0;
        }
    }

    /**
     * Scales bytes per interval in milliseconds to bytes per second: 4096 bytes over 500 ms gives
     * 4096*1000/500 = 8192. Returns 0 when either value is not positive.
     */
    public long getSpeed() {
        if (getEachBytes() > 0 && getIntervalTime() > 0) {
            return getEachBytes() * 1000 / getIntervalTime();
        } else {
            return 0;
        }

    }

    @Override
    public String toString() {
        return "ProgressInfo{" +
                "id=" + id +
                ", currentBytes=" + currentBytes +
                ", contentLength=" + contentLength +
                ", eachBytes=" + eachBytes +
                ", intervalTime=" + intervalTime +
                ", finish=" + finish +
                '}';
    }

    public static final Creator<ProgressInfo> CREATOR = new Creator<ProgressInfo>() {
        @Override
        public ProgressInfo createFromParcel(Parcel in) {
            return new ProgressInfo(in);
        }

        @Override
        public ProgressInfo[] newArray(int size) {
            return new ProgressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, since values are read back by
     * position; finish is stored as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentBytes);
        dest.writeLong(contentLength);
        dest.writeLong(intervalTime);
        dest.writeLong(eachBytes);
        dest.writeLong(id);
        dest.writeByte((byte) (finish ? 1 : 0));
    }

    public ProgressInfo(Parcel in) {
        currentBytes = in.readLong();
        contentLength = in.readLong();
        intervalTime = in.readLong();
        eachBytes = in.readLong();
        id = in.readLong();
        finish = in.readByte() != 0;
    }
}
