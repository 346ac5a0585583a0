/*
 * Holds the mutable playback state for one video model: current position, pending seek, duration,
 * readiness, buffering flag and a frame bitmap. Equality and hash code come only from the model,
 * so holders whose models have equal ids are equal. clearState drops everything except the current
 * position, while reset also sets the position to zero.
 */
package app.video.state;

import android.graphics.Bitmap;

/**
 * 封装的视频状态, 用于统一管理某个资源的播放状态.
 */
public class VideoDataHolder {
    public VideoModel videoModel;
    public int currentPos;
    /**
     * seekPos starts at zero, and clearState returns it to zero.
     */
    public int seekPos = 0;
    public int duration;
    public boolean ready;
    public Bitmap frame;
    public boolean buffering;

    public VideoDataHolder(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public int getSeekPos() {
        return seekPos;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoDataHolder)) return false;

        VideoDataHolder holder = (VideoDataHolder) o;

        // Goes through VideoModel.equals, which compares ids only, so the model must be non-null
        // here.
        return getVideoModel().equals(holder.getVideoModel());

    }

    public boolean isBuffering() {
        return buffering;
    }

    public boolean isReady() {
        return ready;
    }

    public void reset() {
        clearState();
        currentPos = 0;
    }

    @Override
    public int hashCode() {
        return getVideoModel().hashCode();
    }

    public void clearState() {
        ready = false;
        duration = 0;
        seekPos = 0;
        frame = null;
        buffering = false;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public void setSeekPos(int seekPos) {
        this.seekPos = seekPos;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    /**
     * Replacing the model changes hashCode, so a holder already placed in a hash-based set would
     * no longer be found under its old hash.
     */
    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    @Override
    public String toString() {
        // The hex suffix is this holder's hashCode, which is the model id's hash rather than an
        // identity hash.
        return "VideoDataHolder{" +
                "videoModel=" + videoModel +
                ", currentPos=" + currentPos +
                '}' + Integer.toHexString(hashCode());
    }
}
