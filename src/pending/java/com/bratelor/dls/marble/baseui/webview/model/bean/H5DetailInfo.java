package com.bratelor.dls.marble.baseui.webview.model.bean;

import app.annotations2.SerializedName2;

import java.util.List;

/**
 * Page details read from "imgarray", "capturearray" and "menuarray", with the last holding
 * CatalogBean entries. Each list stays null, not empty, until it is set.
 */
public class H5DetailInfo {

    @SerializedName2(name = "imgarray")
    private List<String> imageUrls;

    @SerializedName2(name = "capturearray")
    private List<String> captureArray;

    @SerializedName2(name = "menuarray")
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
