package com.brimemex.dls.marble.moudle.territoryEvolution.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request parameters for the event list; each field is serialized under the name given in
 * JSONField.
 */
public class GetEventListParam {
    @JSONField(name = "periodId")
    private String periodId;
    @JSONField(name = "language")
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
