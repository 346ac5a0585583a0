package com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter;

import java.util.List;

/** One filter group of a painting category: its type and the values it offers. */
public class FilterGroup {

    private String type;
    private List<String> value;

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
