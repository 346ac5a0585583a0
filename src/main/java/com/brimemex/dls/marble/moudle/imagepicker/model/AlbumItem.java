package com.brimemex.dls.marble.moudle.imagepicker.model;

import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;

import java.util.List;

/** One image folder: its cover image (the first one found) and its images. */
public class AlbumItem {

    private int imageId;
    private String filePath;
    private String absolutePath;
    private String albumName;
    private List<PhotoInfo> list;

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public List<PhotoInfo> getList() {
        return list;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }
}
