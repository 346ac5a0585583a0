package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MedalSateInfo {
    /**
     * Each field's annotation name matches its field name. stageNo defaults to 0 when unset.
     */
    @JSONField(name = "medals")
    private List<MedalInfo> medals;
    @JSONField(name = "stageName")
    private String stageName;
    @JSONField(name = "stageNo")
    private int stageNo;

    public List<MedalInfo> getMedals() {
        return medals;
    }

    public String getStageName() {
        return stageName;
    }

    public int getStageNo() {
        return stageNo;
    }

    public void setMedals(List<MedalInfo> medals) {
        this.medals = medals;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }
}
