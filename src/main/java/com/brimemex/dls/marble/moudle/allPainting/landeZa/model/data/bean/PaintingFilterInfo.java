package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean;

import java.util.List;

/** The values chosen (or still available) under one filter key, with the key's type. */
public class PaintingFilterInfo {

    private String key;
    private String type;
    private List<String> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
