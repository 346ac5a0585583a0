/*
 * Holds an oid string and its list of LayerInfo entries, which fastjson maps from the JSON keys
 * "oid" and "layers"; the getters and setters only read and replace the two fields.
 */
package com.brimemex.dls.marble.moudle.timemap.timemap.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class OidLayerInfo {
    @JSONField(name = "layers")
    private List<LayerInfo> layerInfos;
    @JSONField(name = "oid")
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
