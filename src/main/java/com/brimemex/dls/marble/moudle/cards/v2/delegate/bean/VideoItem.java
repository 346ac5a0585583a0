/*
 * Describes a video: its url, thumbnail and title, its width and height, a duration and an elapse
 * value. Every field is a boxed type that starts null, so any numeric getter may return null and
 * must be checked before arithmetic. ArticleItem, CollectItem and PostArticleCardInfo each hold a
 * VideoItem by reference.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.annotation.Keep;

@Keep
public class VideoItem {

    private Integer duration;
    private Integer elapse;
    /**
     * Width and height are separate nullable Integers: a ratio such as width 1280 over height 720,
     * about 1.78, is only safe once both are non-null and height is non-zero.
     */
    private Integer height;
    private String videoThumb;
    private String videoTitle;
    private String videoUrl;
    private Integer width;

    public Integer getDuration() {
        return duration;
    }

    public Integer getElapse() {
        return elapse;
    }

    public Integer getHeight() {
        return height;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setElapse(Integer elapse) {
        this.elapse = elapse;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
