/*
 * Per-image record for UploadPicMainParam. It has the same ten fields and JSON names as
 * UploadPaintingParam, except that infos is typed to strings.
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UploadPicParam{
    @JSONField(name = "fileName") public String fileName;
    @JSONField(name = "mainColor") public String mainColor;
    @JSONField(name = "tags") public List<String> tags;
    /**
     * Primitive size and dimension fields default to 0 when unset, so they are always written,
     * unlike null strings or lists.
     */
    @JSONField(name = "fileSize") public long fileSize;
    @JSONField(name = "murmurHash") public String murmurHash;
    /**
     * String-only, so structured entries like UploadOtherInfo_Text do not fit here, while
     * UploadPaintingParam's List<Object> accepts them.
     */
    @JSONField(name = "infos") public List<String> infos;
    @JSONField(name = "height") public int height;
    @JSONField(name = "desc") public String desc;
    @JSONField(name = "title") public String title;
    @JSONField(name = "width") public int width;

    public String getDesc() {
        return desc;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public List<String> getInfos() {
        return infos;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getMurmurHash() {
        return murmurHash;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stores the given list reference itself, so edits made to that list afterwards show up in
     * what gets serialized.
     */
    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMurmurHash(String murmurHash) {
        this.murmurHash = murmurHash;
    }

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
