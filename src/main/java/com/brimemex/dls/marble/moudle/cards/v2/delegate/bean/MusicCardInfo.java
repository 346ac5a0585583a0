/*
 * Describes a music card: display text (title, subtitle, tail name and tail icon), a cover image,
 * a link, the audio musicUrl, a duration and a LabelInfo quality label. @Keep tells code shrinking
 * tools to keep the class and its members, so the accessors survive even where no code calls them
 * by name. No field has a default, so every value, including the boxed Float duration, starts
 * null.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import androidx.annotation.Keep;

@Keep
public class MusicCardInfo {

    /**
     * Boxed Float, not float: unboxing a null duration into a primitive throws
     * NullPointerException.
     */
    private Float duration;
    private ImageStruct image;
    private String linkUrl;
    private String musicUrl;
    private LabelInfo qualityLabel;
    private String subTitle;
    private String tailIcon;
    private String tailName;
    private String title;

    public Float getDuration() {
        return duration;
    }

    public ImageStruct getImage() {
        return image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public LabelInfo getQualityLabel() {
        return qualityLabel;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTailIcon() {
        return tailIcon;
    }

    public String getTailName() {
        return tailName;
    }

    public String getTitle() {
        return title;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public void setImage(ImageStruct image) {
        this.image = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setQualityLabel(LabelInfo qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTailIcon(String tailIcon) {
        this.tailIcon = tailIcon;
    }

    public void setTailName(String tailName) {
        this.tailName = tailName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
