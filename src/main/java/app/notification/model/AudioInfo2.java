/*
 * Mutable holder for one audio entry: cover, title and url strings plus integer duration and
 * elapse values, read and written only through its getters and setters.
 */
package app.notification.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class AudioInfo2 {

    public static final int $stable = 8;

    @Nullable
    private String audioCover;

    /**
     * With no constructor, the int fields start at 0 and the strings at null; no setter checks its
     * input, so elapse may exceed duration or go negative.
     */
    private int duration;

    @Nullable
    private String audioTitle;

    @Nullable
    private String audioUrl;

    private int elapse;

    public int getElapse() {
        return elapse;
    }

    public void setElapse(int elapse) {
        this.elapse = elapse;
    }

    @Nullable
    public String getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(@Nullable String audioCover) {
        this.audioCover = audioCover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Nullable
    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(@Nullable String audioTitle) {
        this.audioTitle = audioTitle;
    }

    @Nullable
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(@Nullable String audioUrl) {
        this.audioUrl = audioUrl;
    }

    
}
