/*
 * Data holder for one recommended character entry, read from JSON by fastjson. Its getters and
 * setters read and write the public fields directly, with no checks or conversion. The JSON key
 * names do not all match the Java names, so the annotation on each field decides which key fills
 * it.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allCharacter.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AllCharacterRecommend {

    @JSONField(name = "periodId")
    public String periodId;

    /**
     * Filled from the JSON key periodName, not characterName, so a payload search for
     * characterName finds nothing that lands here.
     */
    @JSONField(name = "periodName")
    public String characterName;

    @JSONField(name = "countryId")
    public String countryId;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    /**
     * Kept as the raw string from the payload and never parsed into a date or number.
     */
    @JSONField(name = "periodTime")
    public String periodTime;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "editTime")
    public String editTime;

    public String getPeriodId() {
        return periodId;
    }

    public String getCharacterName() {
        return characterName;
    }

    public String getCountryId() {
        return countryId;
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

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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
