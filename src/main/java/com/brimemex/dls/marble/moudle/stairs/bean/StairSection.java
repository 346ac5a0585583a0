/*
 * Holds one stair section's data as a mutable bean: section number, its number within a stage and
 * the stage number, name, id, exam info and tips, unlock state, star and medal eligibility, star
 * count, learned and total knowledge point counts, medal, sort order and its list of levels. Every
 * member is a plain getter or setter over a private field, so nothing is checked or derived here.
 * For example, learnedPointNum may exceed totalPointNum without complaint. The unlocked flag maps
 * to the JSON key isUnlocked through the fastjson annotation on the field.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import java.util.List;

import app.stairs.ExamModuleInfo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登天梯小章 信息
 */
public class StairSection {
    // 小章序号
    private int sectionNo;
    // 小章名
    private String sectionName;
    // 小章 id
    private String id;
    // 小章 考试
    private ExamModuleInfo examInfo;
    // 考试提示
    private String examTips;
    // 是否已经解锁
    @JSONField(name = "isUnlocked")
    private boolean unlocked;
    // 是否可以获得星星
    private boolean canObtainStar;
    // 是否可以获得勋章
    private boolean canObtainMedal;
    // 星星数
    private int starNum;
    // 已学知识点数
    private int learnedPointNum;
    // 知识点总数
    private int totalPointNum;
    // 勋章
    private SectionMedal medal;
    // 排序位置
    private int sortOrder;
    // level 列表
    private List<StairLevel> levelList;
    // 章节在阶段中序号
    private int stageSectionNo;
    // 阶段序号
    private int stageNo;

    public ExamModuleInfo getExamInfo() {
        return examInfo;
    }

    public String getExamTips() {
        return examTips;
    }

    public String getId() {
        return id;
    }

    public int getLearnedPointNum() {
        return learnedPointNum;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * section. The value is null unless a list has been set.
     */
    public List<StairLevel> getLevelList() {
        return levelList;
    }

    public SectionMedal getMedal() {
        return medal;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionNo() {
        return sectionNo;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getStageNo() {
        return stageNo;
    }

    public int getStageSectionNo() {
        return stageSectionNo;
    }

    /**
     * No range is enforced, so zero or negative star counts are stored as given.
     */
    public int getStarNum() {
        return starNum;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public boolean isCanObtainMedal() {
        return canObtainMedal;
    }

    public boolean isCanObtainStar() {
        return canObtainStar;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setCanObtainMedal(boolean canObtainMedal) {
        this.canObtainMedal = canObtainMedal;
    }

    public void setCanObtainStar(boolean canObtainStar) {
        this.canObtainStar = canObtainStar;
    }

    public void setExamInfo(ExamModuleInfo examInfo) {
        this.examInfo = examInfo;
    }

    public void setExamTips(String examTips) {
        this.examTips = examTips;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnedPointNum(int learnedPointNum) {
        this.learnedPointNum = learnedPointNum;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes show through
     * getLevelList.
     */
    public void setLevelList(List<StairLevel> levelList) {
        this.levelList = levelList;
    }

    public void setMedal(SectionMedal medal) {
        this.medal = medal;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNo(int sectionNo) {
        this.sectionNo = sectionNo;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }

    public void setStageSectionNo(int stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    /**
     * Writes the field that fastjson reads and writes under the JSON name isUnlocked, not under
     * the Java name unlocked.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
