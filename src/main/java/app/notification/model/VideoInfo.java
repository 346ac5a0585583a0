/*
 * Mutable description of one video: id, thumbnail, title and url strings plus integer duration,
 * elapse, width and height, with a plain getter and setter per field.
 */
package app.notification.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoInfo {

    public static final int $stable = 8;

    /**
     * With no constructor, the int fields start at 0 and the strings at null, so an unset width or
     * height reads as 0, and integer division width / height then throws ArithmeticException.
     */
    private int duration;

    private int elapse;

    @Nullable
    private String id;

    @Nullable
    private String videoThumb;

    @Nullable
    private String videoTitle;

    @Nullable
    private String videoUrl;

    private int width;

    private int height;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getElapse() {
        return elapse;
    }

    /**
     * No setter checks its input, so negative values or an elapse larger than duration are stored
     * as given.
     */
    public void setElapse(int elapse) {
        this.elapse = elapse;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(@Nullable String videoThumb) {
        this.videoThumb = videoThumb;
    }

    @Nullable
    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(@Nullable String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(@Nullable String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
