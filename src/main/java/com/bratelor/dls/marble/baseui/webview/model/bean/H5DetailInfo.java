/*
 * A fastjson model for a page detail payload: "imgarray" and "capturearray" parse into string
 * lists, and "menuarray" parses into a list of CatalogBean entries. The @JSONField names, not the
 * Java field names, decide which keys are read. An array missing from the JSON leaves its list
 * null rather than empty, so callers must check before iterating.
 */
package com.bratelor.dls.marble.baseui.webview.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class H5DetailInfo {

    @JSONField(name = "imgarray")
    private List<String> imageUrls;

    @JSONField(name = "capturearray")
    private List<String> captureArray;

    @JSONField(name = "menuarray")
    private List<CatalogBean> catalogs;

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
