/*
 * Data holder for one recommended country entry, read from JSON by fastjson through the annotated
 * keys. AllCountryActivity reads countryId and periodId from it when a list row is tapped. Those
 * values go straight to the country screen, so a missing key there reaches it as null.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allCountry.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AllCountryRecommend {

    /**
     * Passed as the first argument to CountryActivity.actionStart when the row is clicked.
     */
    @JSONField(name = "countryId")
    public String countryId;

    /**
     * Sent together with countryId to the country screen on a click.
     */
    @JSONField(name = "periodId")
    public String periodId;

    @JSONField(name = "periodName")
    public String periodName;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    @JSONField(name = "periodTime")
    public String periodTime;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "editTime")
    public String editTime;

    public String getCountryId() {
        return countryId;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }
}
