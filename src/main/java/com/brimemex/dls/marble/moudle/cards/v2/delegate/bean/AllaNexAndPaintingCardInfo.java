/*
 * Holds the data for one card of this kind: title, subtitle, summary, one ImageStruct, a link, a
 * tail name and icon, and a 3D flag. It has the same tailName/tailIcon pair that CardLabel reads,
 * but it does not implement BaseUserNavigationPage, so it cannot be passed to CardLabel.bind as it
 * stands. Every field is set and read through plain accessors.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import androidx.annotation.Keep;

/**
 * =======================================
 * Description:历史遗迹类型
 * =======================================
 */
@Keep
public class AllaNexAndPaintingCardInfo {
    private String tailName;
    private String tailIcon;
    private String linkUrl;
    /**
     * A single ImageStruct for the card; it is null when absent.
     */
    private ImageStruct image;
    private String summary;
    private String subTitle;
    private String title;
    /**
     * The field is named isHas3d, but the accessor pair isHas3d/setHas3d names the bean property
     * has3d. It reads false until set.
     */
    private boolean isHas3d;


    public ImageStruct getImage() {
        return image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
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

    public boolean isHas3d() {
        return isHas3d;
    }

    public void setHas3d(boolean has3d) {
        isHas3d = has3d;
    }

    public void setImage(ImageStruct image) {
        this.image = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
