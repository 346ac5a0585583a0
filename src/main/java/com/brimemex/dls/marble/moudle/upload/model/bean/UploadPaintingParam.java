/*
 * Describes one image in an upload request for fastjson: its file name and size, a murmurHash
 * string, its width and height, a main color, tags, a title, a description and a list of extra
 * infos.
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UploadPaintingParam{
    @JSONField(name = "fileName") public String fileName;
    @JSONField(name = "mainColor") public String mainColor;
    @JSONField(name = "tags") public List<String> tags;
    /**
     * The long and int fields default to 0 when never set, so fastjson still writes them, whereas
     * unset String and List fields stay null and are left out under fastjson's default settings.
     */
    @JSONField(name = "fileSize") public long fileSize;
    @JSONField(name = "murmurHash") public String murmurHash;
    /**
     * Typed List<Object> rather than List<String>, so mixed beans such as UploadOtherInfo_Text and
     * UploadOtherInfo_Time can sit side by side; fastjson writes each one by its runtime type, and
     * their own "type" field tells them apart in the JSON.
     */
    @JSONField(name = "infos") public List<Object> infos;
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

    public List<Object> getInfos() {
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
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * in what is serialized.
     */
    public void setInfos(List<Object> infos) {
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
