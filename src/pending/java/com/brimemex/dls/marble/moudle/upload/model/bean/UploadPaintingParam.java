package com.brimemex.dls.marble.moudle.upload.model.bean;

import g.c.a.n.b;

import java.util.List;

/**
 * Per-image fields for painting uploads, named as in UploadPicParam. Here infos holds arbitrary
 * objects, so entries such as UploadOtherInfo_Text or UploadOtherInfo_Time fit in it.
 */
public class UploadPaintingParam{
    @b(name = "fileName") public String fileName;
    @b(name = "mainColor") public String mainColor;
    @b(name = "tags") public List<String> tags;
    /**
     * fileSize is a long, so values past Integer.MAX_VALUE fit. Width and height are ints, and all
     * three default to 0 when never set, not null.
     */
    @b(name = "fileSize") public long fileSize;
    @b(name = "murmurHash") public String murmurHash;
    @b(name = "infos") public List<Object> infos;
    @b(name = "height") public int height;
    @b(name = "desc") public String desc;
    @b(name = "title") public String title;
    @b(name = "width") public int width;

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
