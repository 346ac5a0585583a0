/*
 * Holds one parsed response made of a string-keyed map of People, a list of People, a string-keyed
 * map of YearStruct, a list of YearRangeStats, a string list and three int bounds, all filled by
 * fastjson through the setters and read back through the getters. Each JSONField name equals its
 * field name, so the JSON keys match the Java names, while the two unannotated fields take
 * fastjson's default names from their accessors.
 */
package com.brimemex.dls.marble.moudle.lansaZa.model.bean;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

import app.timeline6.YearRangeStats;

public class MainData {
    // 最佳人物列表
    @JSONField(name = "bestManList")
    private Map<String, People> bestManList;

    // 时间轴节点
    private List<YearRangeStats> clusterPeroids;

    // 样本最大数量
    private int maxPersonNum;
    // 最大时间
    @JSONField(name = "maxYear")
    private int maxYear;
    // 最小时间
    @JSONField(name = "minYear")
    private int minYear;

    // 人数
    @JSONField(name = "peopleTypeDetails")
    private Map<String, YearStruct> peopleTypeDetails;

    // 全部排行榜列表
    @JSONField(name = "topKResponse")
    private List<People> topKResponse;

    // 行业列表
    @JSONField(name = "typeList")
    private List<String> typeList;

    /**
     * Returns the stored map itself, not a copy, so a caller that modifies it changes this object;
     * every collection getter here behaves the same way.
     */
    public Map<String, People> getBestManList() {
        return bestManList;
    }

    public List<YearRangeStats> getClusterPeroids() {
        return clusterPeroids;
    }

    /**
     * Stays 0 when the JSON lacks the key, as do maxYear and minYear; nothing here checks that
     * minYear is at most maxYear.
     */
    public int getMaxPersonNum() {
        return maxPersonNum;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public Map<String, YearStruct> getPeopleTypeDetails() {
        return peopleTypeDetails;
    }

    public List<People> getTopKResponse() {
        return topKResponse;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setBestManList(Map<String, People> bestManList) {
        this.bestManList = bestManList;
    }

    public void setClusterPeroids(List<YearRangeStats> clusterPeroids) {
        this.clusterPeroids = clusterPeroids;
    }

    public void setMaxPersonNum(int maxPersonNum) {
        this.maxPersonNum = maxPersonNum;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public void setPeopleTypeDetails(Map<String, YearStruct> peopleTypeDetails) {
        this.peopleTypeDetails = peopleTypeDetails;
    }

    public void setTopKResponse(List<People> topKResponse) {
        this.topKResponse = topKResponse;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }
}
