package com.brimemex.dls.marble.moudle.timemap.timemap.model.bean;

/** A map layer an object is drawn on: its id and type (fill, line, ...). */
public class LayerInfo {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
