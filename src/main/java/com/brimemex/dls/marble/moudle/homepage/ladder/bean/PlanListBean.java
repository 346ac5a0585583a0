/*
 * Holds one learning-plan entry as parsed by fastjson. Each field is bound to the JSON key named
 * in its JSONField annotation, and the getters and setters only read and store values, with no
 * checks or conversion. Primitive fields stay at zero when their key is absent, while String and
 * List fields stay null.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 类描述:智能学习计划任务列表实体
 */
public class PlanListBean {
    /**
     * Kept as the raw string from the JSON, as startDay is; this class does no date parsing or
     * validation.
     */
    @JSONField(name = "endDay")
    private String endDay;
    @JSONField(name = "id")
    private long id;
    @JSONField(name = "ladderCover")
    private String ladderCover;
    @JSONField(name = "ladderId")
    private long ladderId;
    @JSONField(name = "ladderTitle")
    private String ladderTitle;
    @JSONField(name = "ladderType")
    private String ladderType;
    /**
     * Integer list taken as delivered: it is null when the key is missing, and no ordering, range
     * or duplicate check is applied here.
     */
    @JSONField(name = "learnDays")
    private List<Integer> learnDays;
    @JSONField(name = "learnFrequency")
    private String learnFrequency;
    /**
     * maxLearnDayNum and minLearnDayNum are stored independently, so nothing here guarantees that
     * min does not exceed max.
     */
    @JSONField(name = "maxLearnDayNum")
    private int maxLearnDayNum;
    @JSONField(name = "minLearnDayNum")
    private int minLearnDayNum;
    @JSONField(name = "planType")
    private int planType;
    @JSONField(name = "planWayType")
    private int planWayType;
    @JSONField(name = "startDay")
    private String startDay;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "taskTypes")
    private List<String> taskTypes;
    /**
     * totalLearnedPointNum and totalPointNum are separate counts. A caller computing progress such
     * as 3 of 12 = 0.25 must guard against totalPointNum being 0, which is also its value when the
     * key is absent.
     */
    @JSONField(name = "totalLearnedPointNum")
    private int totalLearnedPointNum;
    @JSONField(name = "totalPointNum")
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

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * bean.
     */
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

    /**
     * Stores the given reference without copying; passing null clears the field.
     */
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
