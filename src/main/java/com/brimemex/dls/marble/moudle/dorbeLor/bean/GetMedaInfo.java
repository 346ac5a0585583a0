/*
 * A fastjson-mapped bean for medal data: a title, a subtitle, one top medal and a list of stage
 * entries. Unlike the other beans here, no field has a default, so each stays null until it is set
 * or deserialized.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class GetMedaInfo {

    @JSONField(name = "stages")
    private List<MedalStateInfo> stages;

    @JSONField(name = "subTitle")
    private String subTitle;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "topMedal")
    private MedalInfo topMedal;

    public List<MedalStateInfo> getStages() {
        return stages;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public MedalInfo getTopMedal() {
        return topMedal;
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes to that list show through
     * getStages().
     */
    public void setStages(List<MedalStateInfo> stages) {
        this.stages = stages;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopMedal(MedalInfo topMedal) {
        this.topMedal = topMedal;
    }
}
