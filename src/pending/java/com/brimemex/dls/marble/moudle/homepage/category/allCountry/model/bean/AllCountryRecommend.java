package com.brimemex.dls.marble.moudle.homepage.category.allCountry.model.bean;

import g.c.a.n.b;

/**
 * Plain data holder for one country recommendation. AllCountryActivity reads countryId and
 * periodId from it when an item is tapped.
 */
public class AllCountryRecommend {

    @b(name = "countryId")
    public String countryId;

    @b(name = "periodId")
    public String periodId;

    @b(name = "periodName")
    public String periodName;

    @b(name = "imageUrl")
    public String imageUrl;

    @b(name = "periodTime")
    public String periodTime;

    @b(name = "desc")
    public String desc;

    @b(name = "editTime")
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
