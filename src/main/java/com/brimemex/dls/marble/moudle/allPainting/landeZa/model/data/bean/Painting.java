/*
 * Holds one painting entry as plain data: identifiers, titles, description, painter, image and
 * icon URLs, pixel size, comment and painting counts, a favourite flag, two time strings and a
 * feed type. It implements Serializable but declares no serialVersionUID, so Java serialization
 * derives one from the class shape, and adding or removing members changes it.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean;

import java.io.Serializable;

public class Painting implements Serializable {
    /**
     * Same text as the default of paintingFeedType below. The field is initialised with its own
     * literal, not with this constant, so the two must be kept equal by hand.
     */
    public static final String STYLE_PAINTING = "PAINTING";
    private int commentNum;
    private String desc;
    private boolean favor;
    private int height;
    private String iconUrl;
    private String id;
    private String imageUrl;
    private String itemId;
    /**
     * Both time values are kept as strings and are never parsed in this class.
     */
    private String lastEditTime;
    private String painter;
    private int paintingNum;
    private String showTitle;
    private String time;
    private String title;
    /**
     * Width and height are ints, so they stay 0 when the source gives no size.
     */
    private int width;
    /**
     * Every new instance starts as "PAINTING". Only setPaintingFeedType can change it, and that
     * setter accepts any value, null included.
     */
    private String paintingFeedType = "PAINTING";

    public int getCommentNum() {
        return commentNum;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public String getPainter() {
        return painter;
    }

    public String getPaintingFeedType() {
        return paintingFeedType;
    }

    public int getPaintingNum() {
        return paintingNum;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The boolean getter uses the "is" prefix, so bean tools see the property as "favor".
     */
    public boolean isFavor() {
        return favor;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setPainter(String painter) {
        this.painter = painter;
    }

    public void setPaintingFeedType(String paintingFeedType) {
        this.paintingFeedType = paintingFeedType;
    }

    public void setPaintingNum(int paintingNum) {
        this.paintingNum = paintingNum;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
