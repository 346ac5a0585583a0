/*
 * Bean that fastjson fills from a painting detail JSON object and that callers then read through
 * its getters. Most fields keep the JSON key as their name. Three fields are renamed by
 * @JSONField: height, id and width. No field is validated or derived from another, so absent keys
 * leave nulls, zeros or false behind.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

public class PaintingDetail {

    @JSONField(name = "desc")
    private String desc;
    /**
     * Read through isFavor rather than a get-prefixed getter, the JavaBean form for a primitive
     * boolean that fastjson also recognises.
     */
    @JSONField(name = "favor")
    private boolean favor;
    @JSONField(name = "fileSize")
    private int fileSize;
    @JSONField(name = "iconUrl")
    private String iconUrl;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    /**
     * Kept loosely typed: each entry is a map from String to whatever value fastjson parsed, so
     * callers must cast each value themselves.
     */
    @JSONField(name = "infos")
    private List<Map<String,Object>> infos;
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "painter")
    private String painter;
    @JSONField(name = "painterItemId")
    private String painterItemId;
    /**
     * The JSON key "height" lands in paintingHeight, so a search for the key by field name will
     * not find it; it stays 0 when the key is absent.
     */
    @JSONField(name = "height")
    private int paintingHeight;
    /**
     * The JSON key "id" is stored as paintingId, separately from itemId, which has its own key.
     */
    @JSONField(name = "id")
    private String paintingId;
    /**
     * Like paintingHeight, this is 0 when "width" is missing, so code that divides by it must
     * check for zero first.
     */
    @JSONField(name = "width")
    private int paintingWidth;
    /**
     * showTags and tags are two independent lists from two different keys; nothing here derives
     * one from the other.
     */
    @JSONField(name = "showTags")
    private List<String> showTags;
    @JSONField(name = "showTitle")
    private String showTitle;
    @JSONField(name = "tags")
    private List<String> tags;
    @JSONField(name = "title")
    private String title;

    public String getDesc() {
        return desc;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Map<String,Object>> getInfos() {
        return infos;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPainter() {
        return painter;
    }

    public String getPainterItemId() {
        return painterItemId;
    }

    public int getPaintingHeight() {
        return paintingHeight;
    }

    public String getPaintingId() {
        return paintingId;
    }

    public int getPaintingWidth() {
        return paintingWidth;
    }

    public List<String> getShowTags() {
        return showTags;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Getters and setters simply pass values through, so the lists and maps returned are the same
     * instances that were set.
     */
    public boolean isFavor() {
        return favor;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfos(List<Map<String,Object>> infos) {
        this.infos = infos;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPainter(String painter) {
        this.painter = painter;
    }

    public void setPainterItemId(String painterItemId) {
        this.painterItemId = painterItemId;
    }

    public void setPaintingHeight(int paintingHeight) {
        this.paintingHeight = paintingHeight;
    }

    public void setPaintingId(String paintingId) {
        this.paintingId = paintingId;
    }

    public void setPaintingWidth(int paintingWidth) {
        this.paintingWidth = paintingWidth;
    }

    public void setShowTags(List<String> showTags) {
        this.showTags = showTags;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
