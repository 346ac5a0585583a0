package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Response for the country list screen: countries grouped by type, plus the recommended carousel.
 * The recommended list may be null or empty.
 */
public class CountryInfo {
    @SerializedName2(name = "allCountry")
    private List<CountryWithType> allCountry;

    /**
     * The JSON key is the singular "recomCountry", while the field name is plural.
     */
    @SerializedName2(name = "recomCountry")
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
