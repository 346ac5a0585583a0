/*
 * Metadata for a single image, filled from JSON by fastjson. Each annotated field binds to the key
 * named in its JSONField annotation, and defaultColor is the only field that takes no key. A key
 * absent from the input leaves its field at the Java default: 0 for ints, false for booleans, null
 * for objects, strings and the tag list. The getters and setters store and return values as they
 * are, with no validation, conversion or derived values.
 */
package com.brimemex.dls.marble.moudle.media.image.model.bean;

import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/*
    单张图片，基本信息
 */
public class SingleImageInfo {

    /*
    作者信息
     */
    @JSONField(name = "authorInfo")
    private AuthorInfo authorInfo;

    /**
     * Each JSONField name matches its Java field name; renaming a field does not rename that
     * key.
     */
    @JSONField(name = "commentNum")
    private int commentNum;

    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @JSONField(name = "createTime")
    private String createTime;

    /**
     * The only field without a JSONField annotation; in this class it is set only through
     * setDefaultColor.
     */
    private int defaultColor;

    @JSONField(name = "desc")
    private String desc;

    @JSONField(name = "favor")
    private boolean favor;


    /**
     * fileSize, height and width are ints, so a JSON number outside int range will not fit these
     * fields.
     */
    @JSONField(name = "fileSize")
    private int fileSize;

    @JSONField(name = "height")
    private int height;

    @JSONField(name = "like")
    private boolean like;

    @JSONField(name = "likeNum")
    private int likeNum;

    /**
     * mainColor is held as a string while defaultColor is an int; this class never converts one
     * into the other.
     */
    @JSONField(name = "mainColor")
    private String mainColor;

    @JSONField(name = "mediaId")
    private String mediaId;

    @JSONField(name = "originalUrl")
    private String originalUrl;

    @JSONField(name = "reference")
    private String reference;

    /**
     * The list is stored and returned by reference, so changes made through the list returned by
     * getTags show up in this object.
     */
    @JSONField(name = "tags")
    private List<String> tags;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "width")
    private int width;

    /**
     * Returns null when the JSON had no "authorInfo" object.
     */
    public AuthorInfo getAuthorInfo() {
        return this.authorInfo;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getDefaultColor() {
        return this.defaultColor;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public int getHeight() {
        return this.height;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public String getOriginalUrl() {
        return this.originalUrl;
    }

    public String getReference() {
        return this.reference;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The boolean getters use the "is" prefix, but the JSON key stays "favor" because the
     * annotation on the field fixes it; isLike works the same way with "like".
     */
    public boolean isFavor() {
        return this.favor;
    }

    public boolean isLike() {
        return this.like;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }


}
