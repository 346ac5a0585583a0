package com.brimemex.dls.marble.moudle.timemap.timemap.model.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Holds an oid with its layer list; the annotations bind the JSON names "layers" and "oid" to
 * these fields.
 */
public class OidLayerInfo {
    @SerializedName2(name = "layers")
    private List<LayerInfo> layerInfos;
    @SerializedName2(name = "oid")
    private String oid;

    public List<LayerInfo> getLayerInfos() {
        return layerInfos;
    }

    public String getOid() {
        return oid;
    }

    public void setLayerInfos(List<LayerInfo> layerInfos) {
        this.layerInfos = layerInfos;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
