/*
 * Describes one social item with text content, a partition, an optional image list and a language.
 * The socialId, itemId and type fields identify it, and level, parentId and rootId give its
 * position relative to other items. The class never checks those three position fields against one
 * another.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

public class SocialItem {

    private String content;
    private String partition;
    private String socialId;
    private String type;

    private String itemId;
    /**
     * Null until set, so an item with no images may arrive as either null or an empty list.
     */
    private List<ImageStruct> imageList;
    private String language;
    /**
     * Defaults to zero when never set. parentId and rootId default to null.
     */
    private int level;
    private String parentId;
    private String rootId;


    public String getContent() {
        return content;
    }

    public List<ImageStruct> getImageList() {
        return imageList;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPartition() {
        return partition;
    }

    public String getRootId() {
        return rootId;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(List<ImageStruct> imageList) {
        this.imageList = imageList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
