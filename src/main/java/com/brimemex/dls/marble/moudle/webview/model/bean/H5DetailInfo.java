/*
 * Groups three lists parsed by fastjson from one detail payload: capture strings, catalog entries
 * and image URLs.
 */
package com.brimemex.dls.marble.moudle.webview.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class H5DetailInfo {
    @JSONField(name = "capturearray")
    private List<String> captureArray;
    /**
     * The JSON key menuarray and the field name catalogs differ, so this annotation is the only
     * link between them. Each element is parsed into a CatalogBean.
     */
    @JSONField(name = "menuarray")
    private List<CatalogBean> catalogs;
    /**
     * A key missing from the JSON leaves its list null, not empty, so readers must check for null.
     */
    @JSONField(name = "imgarray")
    private List<String> imageUrls;

    public List<String> getCaptureArray() {
        return captureArray;
    }

    public List<CatalogBean> getCatalogs() {
        return catalogs;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setCaptureArray(List<String> captureArray) {
        this.captureArray = captureArray;
    }

    public void setCatalogs(List<CatalogBean> catalogs) {
        this.catalogs = catalogs;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
