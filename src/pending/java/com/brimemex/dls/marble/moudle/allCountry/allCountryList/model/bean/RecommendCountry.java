package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import app.annotations2.SerializedName2;

/**
 * One carousel card. The round image comes from imageUrl, and a tap opens CountryActivity with
 * countryId and name.
 */
public class RecommendCountry {
    @SerializedName2(name = "countryId")
    private String countryId;
    @SerializedName2(name = "imageUrl")
    private String imageUrl;
    @SerializedName2(name = "name")
    private String name;

    public String getCountryId() {
        return countryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
