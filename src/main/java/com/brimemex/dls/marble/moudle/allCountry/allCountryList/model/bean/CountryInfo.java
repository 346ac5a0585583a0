/*
 * Holds the country list payload as read by fastjson: the "allCountry" key fills the typed country
 * groups and "recomCountry" fills the recommended countries.
 */
package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryInfo {
    @JSONField(name = "allCountry")
    private List<CountryWithType> allCountry;

    /**
     * The JSON key is the singular "recomCountry", while the field and its accessors use the
     * plural name.
     */
    @JSONField(name = "recomCountry")
    private List<RecommendCountry> recomCountries;

    public List<CountryWithType> getAllCountry() {
        return allCountry;
    }

    public List<RecommendCountry> getRecomCountries() {
        return recomCountries;
    }

    public void setAllCountry(List<CountryWithType> allCountry) {
        this.allCountry = allCountry;
    }

    public void setRecomCountries(List<RecommendCountry> recomCountries) {
        this.recomCountries = recomCountries;
    }
}
