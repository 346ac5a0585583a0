/*
 * One recommended country from the "recomCountry" list, read by fastjson. The list screen's
 * carousel shows imageUrl and name for each item, and a tap passes countryId and name on to the
 * country page.
 */
package com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RecommendCountry {
    @JSONField(name = "countryId")
    private String countryId;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "name")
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
