package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One country in a typed group of the country list: its id and name.
 */
public class SingleCountryInfo {
    @JSONField(name = "countryId")
    private String countryId;
    @JSONField(name = "name")
    private String name;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
