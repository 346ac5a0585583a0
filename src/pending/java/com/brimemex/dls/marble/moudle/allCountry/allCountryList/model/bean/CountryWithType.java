package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * One group of countries under a type name. Consecutive groups with the same type share a single
 * header row in the list.
 */
public class CountryWithType {
    @SerializedName2(name = "type")
    private String type;

    @SerializedName2(name = "value")
    private List<SingleCountryInfo> value;

    public String getType() {
        return type;
    }

    public List<SingleCountryInfo> getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(List<SingleCountryInfo> value) {
        this.value = value;
    }
}
