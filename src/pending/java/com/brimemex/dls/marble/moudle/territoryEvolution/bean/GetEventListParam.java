package com.brimemex.dls.marble.moudle.territoryEvolution.bean;

import app.annotations2.SerializedName2;

/**
 * Request parameters for the event list; each field is serialized under the name given in
 * SerializedName2.
 */
public class GetEventListParam {
    @SerializedName2(name = "periodId")
    private String periodId;
    @SerializedName2(name = "language")
    private String language;


    public String getLanguage() {
        return language;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }
}
