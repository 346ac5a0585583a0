/*
 * Holds one stair level's unlock flag, its exam-passed value and two lists of per-point learned
 * statuses, filled by fastjson through its setters.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class StairLevel {
    @JSONField(name = "isUnlocked")
    private boolean unlocked;
    /**
     * Both status lists are null when their keys are missing.
     */
    private List<Integer> pointLearnedStatusList;
    private List<Integer> pointLearnedStatusList1;
    /**
     * examHasPassed is an int, not a boolean, so callers compare it with a number; it reads 0 when
     * absent.
     */
    private int examHasPassed;

    public int getExamHasPassed() {
        return examHasPassed;
    }

    public List<Integer> getPointLearnedStatusList() {
        return pointLearnedStatusList;
    }

    public List<Integer> getPointLearnedStatusList1() {
        return pointLearnedStatusList1;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setExamHasPassed(int examHasPassed) {
        this.examHasPassed = examHasPassed;
    }

    public void setPointLearnedStatusList(List<Integer> pointLearnedStatusList) {
        this.pointLearnedStatusList = pointLearnedStatusList;
    }

    public void setPointLearnedStatusList1(List<Integer> pointLearnedStatusList1) {
        this.pointLearnedStatusList1 = pointLearnedStatusList1;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
