package com.brimemex.dls.marble.moudle.upload.model.bean;

import g.c.a.n.b;

import java.util.List;

/**
 * Per-image fields for picture uploads. It mirrors UploadPaintingParam field for field, but infos
 * is a list of plain strings. The two classes are independent, so changing one does not change the
 * other.
 */
public class UploadPicParam{
    @b(name = "fileName") public String fileName;
    @b(name = "mainColor") public String mainColor;
    @b(name = "tags") public List<String> tags;
    /**
     * fileSize is a long, while width and height are ints. Being primitives, an unset size or
     * dimension reads as 0 rather than null.
     */
    @b(name = "fileSize") public long fileSize;
    @b(name = "murmurHash") public String murmurHash;
    @b(name = "infos") public List<String> infos;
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
