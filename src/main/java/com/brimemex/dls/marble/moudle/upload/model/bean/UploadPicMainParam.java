/*
 * Top-level upload body for a list of images belonging to an item. Besides the item id and
 * language it carries module and source strings, and its entries are UploadPicParam records;
 * fastjson maps every field to the name in its annotation.
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UploadPicMainParam {
    @JSONField(name = "itemId")
    public String itemId;
    @JSONField(name = "module")
    public String module;
    @JSONField(name = "language")
    public String language;
    @JSONField(name = "imageList")
    public List<UploadPicParam> imageList;
    @JSONField(name = "source")
    public String source;

    public List<UploadPicParam> getImageList() {
        return imageList;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public String getModule() {
        return module;
    }

    public String getSource() {
        return source;
    }

    public void setImageList(List<UploadPicParam> imageList) {
        this.imageList = imageList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
