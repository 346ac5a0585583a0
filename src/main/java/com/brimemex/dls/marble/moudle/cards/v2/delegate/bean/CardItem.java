/*
 * Holds one item inside a collection card: an image, title and subtitle, id, link, sub text, icon
 * type and text, a Badge, a LabelInfo, a 3D flag, a play count and an optional video. The
 * constants VIDE_TYPE (3) and ALBUM_TYPE (4) are the dataType values that the existing comments
 * mark as video and album. The nested Badge pairs a badgeType int with a title, and
 * CollectionCardInfo also uses it.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import androidx.annotation.Keep;

/**
 * =======================================
 * Description:卡片的item信息
 * =======================================
 */
@Keep
public class CardItem {
    /**
     * A primitive int that reads 0 when absent, which matches neither VIDE_TYPE nor ALBUM_TYPE.
     */
    private int dataType;

    private ImageStruct image;
    private String title;
    private String subTitle;
    private String id;
    private String linkUrl;
    private String subText;
    private int iconType;
    private String iconText;
    private Badge badge;
    private LabelInfo labelInfo;

    /**
     * The explicit false is the same as Java's default. The accessors isHas3d/setHas3d expose it
     * as the property has3d.
     */
    private boolean isHas3d = false;
    /**
     * Starts at -1, so an item whose data never sets a count reads -1, which stays distinct from a
     * real count of 0.
     */
    private int playTimes = -1;
    private VideoItem video;
    //视频类型
    public final static int VIDE_TYPE = 3;
    //专辑类型
    public final static int ALBUM_TYPE = 4;


    public Badge getBadge() {
        return badge;
    }

    public int getDataType() {
        return dataType;
    }

    public String getIconText() {
        return iconText;
    }

    public int getIconType() {
        return iconType;
    }

    public String getId() {
        return id;
    }

    public ImageStruct getImage() {
        return image;
    }

    public LabelInfo getLabelInfo() {
        return labelInfo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public String getSubText() {
        return subText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public VideoItem getVideo() {
        return video;
    }

    public boolean isHas3d() {
        return isHas3d;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setHas3d(boolean has3d) {
        isHas3d = has3d;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageStruct image) {
        this.image = image;
    }

    public void setLabelInfo(LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(VideoItem video) {
        this.video = video;
    }


    /**
     * A static nested class, so it is created without any CardItem instance; CollectionCardInfo
     * reuses it for its own badge.
     */
    public static class Badge {

        private int badgeType;
        private String title;

        public int getBadgeType() {
            return badgeType;
        }

        public String getTitle() {
            return title;
        }

        public void setBadgeType(int badgeType) {
            this.badgeType = badgeType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
