/*
 * One group of countries read by fastjson: "type" names the group and "value" holds its countries.
 * The list screen shows the type as a header and index label, and consecutive groups with an equal
 * type share one header.
 */
package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryWithType {
    @JSONField(name = "type")
    private String type;

    @JSONField(name = "value")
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
