package com.brimemex.dls.marble.moudle.webview.model.bean;

import app.annotations2.SerializedName2;

import java.util.List;

/**
 * Holds the three arrays a page reports, each bound by its JSON key. The getters return the stored
 * list itself, not a copy.
 */
public class H5DetailInfo {
    @SerializedName2(name = "capturearray")
    private List<String> captureArray;
    @SerializedName2(name = "menuarray")
    private List<CatalogBean> catalogs;
    @SerializedName2(name = "imgarray")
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
