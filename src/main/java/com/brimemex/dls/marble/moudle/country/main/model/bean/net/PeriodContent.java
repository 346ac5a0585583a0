package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

/** The outline of a country period. */
public class PeriodContent {

    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
