/*
 * Top-level upload body for one item. It carries a language, the item id and a list of per-image
 * UploadPaintingParam entries, each written by fastjson under the annotated names.
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UploadPaintingMainParam {
    @JSONField(name = "language") public String language;
    @JSONField(name = "itemId") public String itemId;
    /**
     * Each element keeps UploadPaintingParam's field set, whose infos list accepts arbitrary
     * objects.
     */
    @JSONField(name = "imageList") public List<UploadPaintingParam> imageList;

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
