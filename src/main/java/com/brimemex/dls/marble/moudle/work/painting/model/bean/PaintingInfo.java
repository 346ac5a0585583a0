/*
 * Carries the data for one painting view: identity, author, titles, counts, flags, tags and image
 * size, all filled by fastjson under the JSON keys named in the annotations. Every member is a
 * plain field with a getter and setter and no logic, so each value is whatever the JSON carried.
 * Absent keys leave the Java defaults: null for strings, lists and the author, false for booleans
 * and 0 for numbers. defaultColor is the one value set by code rather than by JSON.
 */
package com.brimemex.dls.marble.moudle.work.painting.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 作品view数据bean
 */
public class PaintingInfo {

    /**
     * The default colour is the only field without a JSONField key, so it holds 0 until
     * setDefaultColor is called.
     */
    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    //默认颜色
    private int defaultColor;

    @JSONField(name = "id")
    private String id;
    @JSONField(name = "authorInfo")
    private com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo authorInfo;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "translateTitle")
    private String translateTitle;
    @JSONField(name = "showTitle")
    private String showTitle;
    @JSONField(name = "itemId")
    private String itemId;
    /**
     * The like flag and likeNum are stored independently, so setting one does not adjust the
     * other. A caller toggling a like must update both.
     */
    @JSONField(name = "like")
    private boolean like;
    @JSONField(name = "commentNum")
    private int commentNum;
    @JSONField(name = "likeNum")
    private int likeNum;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "tags")
    private List<String> tags;
    @JSONField(name = "favor")
    private boolean favor;
    @JSONField(name = "fileSize")
    private int fileSize;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "width")
    private int width;
    @JSONField(name = "height")
    private int height;

    public com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTranslateTitle() {
        return translateTitle;
    }

    public void setTranslateTitle(String translateTitle) {
        this.translateTitle = translateTitle;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
