package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import java.util.List;

/** The suggested names for a search input. */
public class HomeSuggestionResult {
    private List<String> name;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }
}
