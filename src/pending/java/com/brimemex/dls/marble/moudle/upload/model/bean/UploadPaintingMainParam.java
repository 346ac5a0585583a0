package com.brimemex.dls.marble.moudle.upload.model.bean;

import g.c.a.n.b;

import java.util.List;

/**
 * Request body for painting uploads: item, language and per-image entries. Unlike
 * UploadPicMainParam, it has no module or source field.
 */
public class UploadPaintingMainParam {
    @b(name = "language") public String language;
    @b(name = "itemId") public String itemId;
    @b(name = "imageList") public List<UploadPaintingParam> imageList;

    public List<UploadPaintingParam> getImageList() {
        return imageList;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public void setImageList(List<UploadPaintingParam> imageList) {
        this.imageList = imageList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
