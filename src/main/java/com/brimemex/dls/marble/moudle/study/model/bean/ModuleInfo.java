/*
 * Pairs a module type string with its body, kept as an untyped fastjson JSONObject, so the body's
 * keys are not checked against any bean class here.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import com.alibaba.fastjson.JSONObject;

public class ModuleInfo {
    private String type;
    private JSONObject info;

    public JSONObject getInfo() {
        return info;
    }

    public String getType() {
        return type;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }
}
