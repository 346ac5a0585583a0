package com.brimemex.dls.marble.moudle.homepage.ladder.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * 类描述:智能学习计划任务列表实体
 */
public class PlanListBean {
    @SerializedName2(name = "endDay")
    private String endDay;
    @SerializedName2(name = "id")
    private long id;
    @SerializedName2(name = "ladderCover")
    private String ladderCover;
    @SerializedName2(name = "ladderId")
    private long ladderId;
    @SerializedName2(name = "ladderTitle")
    private String ladderTitle;
    @SerializedName2(name = "ladderType")
    private String ladderType;
    /**
     * Null when the key is absent. The getter hands out the stored list itself, so changes made by
     * a caller show up in this bean.
     */
    @SerializedName2(name = "learnDays")
    private List<Integer> learnDays;
    @SerializedName2(name = "learnFrequency")
    private String learnFrequency;
    /**
     * Absent numbers default to 0. The min and max day counts are stored independently, and
     * nothing here keeps min at or below max.
     */
    @SerializedName2(name = "maxLearnDayNum")
    private int maxLearnDayNum;
    @SerializedName2(name = "minLearnDayNum")
    private int minLearnDayNum;
    @SerializedName2(name = "planType")
    private int planType;
    @SerializedName2(name = "planWayType")
    private int planWayType;
    @SerializedName2(name = "startDay")
    private String startDay;
    @SerializedName2(name = "status")
    private int status;
    @SerializedName2(name = "taskTypes")
    private List<String> taskTypes;
    /**
     * These are raw counts. A progress ratio must guard against totalPointNum being 0; for
     * example, 3 of 12 learned gives 25%.
     */
    @SerializedName2(name = "totalLearnedPointNum")
    private int totalLearnedPointNum;
    @SerializedName2(name = "totalPointNum")
    private int totalPointNum;

    public String getEndDay() {
        return endDay;
    }

    public long getId() {
        return id;
    }

    public String getLadderCover() {
        return ladderCover;
    }

    public long getLadderId() {
        return ladderId;
    }

    public String getLadderTitle() {
        return ladderTitle;
    }

    public String getLadderType() {
        return ladderType;
    }

    public List<Integer> getLearnDays() {
        return learnDays;
    }

    public String getLearnFrequency() {
        return learnFrequency;
    }

    public int getMaxLearnDayNum() {
        return maxLearnDayNum;
    }

    public int getMinLearnDayNum() {
        return minLearnDayNum;
    }

    public int getPlanType() {
        return planType;
    }

    public int getPlanWayType() {
        return planWayType;
    }

    public String getStartDay() {
        return startDay;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTaskTypes() {
        return taskTypes;
    }

    public int getTotalLearnedPointNum() {
        return totalLearnedPointNum;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLadderCover(String ladderCover) {
        this.ladderCover = ladderCover;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setLadderTitle(String ladderTitle) {
        this.ladderTitle = ladderTitle;
    }

    public void setLadderType(String ladderType) {
        this.ladderType = ladderType;
    }

    public void setLearnDays(List<Integer> learnDays) {
        this.learnDays = learnDays;
    }

    public void setLearnFrequency(String learnFrequency) {
        this.learnFrequency = learnFrequency;
    }

    public void setMaxLearnDayNum(int maxLearnDayNum) {
        this.maxLearnDayNum = maxLearnDayNum;
    }

    public void setMinLearnDayNum(int minLearnDayNum) {
        this.minLearnDayNum = minLearnDayNum;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setPlanWayType(int planWayType) {
        this.planWayType = planWayType;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskTypes(List<String> taskTypes) {
        this.taskTypes = taskTypes;
    }

    public void setTotalLearnedPointNum(int totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }
}
