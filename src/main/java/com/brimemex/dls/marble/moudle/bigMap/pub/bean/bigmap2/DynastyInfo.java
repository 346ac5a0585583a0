package com.brimemex.dls.marble.moudle.bigMap.pub.bean.bigmap2;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Dynasty period bean. Each field is filled from the JSON key named in its JSONField
 * annotation. startYear and endYear are ints and read 0 when never set, so a year of 0 cannot be
 * told apart from a missing one.
 */
public class DynastyInfo {
    @JSONField(name = "emperorList")
    private List<String> emperorList;
    @JSONField(name = "endYear")
    private int endYear;
    @JSONField(name = "periodId")
    private String periodId;
    @JSONField(name = "periodName")
    private String periodName;
    @JSONField(name = "startYear")
    private int startYear;
    @JSONField(name = "territoryChange")
    private boolean territoryChange;

    /**
     * Returns the stored list itself, not a copy. Null when it was never set.
     */
    public List<String> getEmperorList() {
        return this.emperorList;
    }

    public int getEndYear() {
        return this.endYear;
    }

    public String getPeriodId() {
        return this.periodId;
    }

    public String getPeriodName() {
        return this.periodName;
    }

    public int getStartYear() {
        return this.startYear;
    }

    public boolean isTerritoryChange() {
        return this.territoryChange;
    }

    public void setEmperorList(List<String> emperorList) {
        this.emperorList = emperorList;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setTerritoryChange(boolean territoryChange) {
        this.territoryChange = territoryChange;
    }
}
