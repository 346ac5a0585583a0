/*
 * Describes one section medal for display, holding active and gray icons, tips, section identity
 * and the related exam info. All fields are filled through setters, and getIcon picks which icon
 * to show from the active flag.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import app.stairs.ExamModuleInfo;

import com.alibaba.fastjson.annotation.JSONField;

public class SectionMedal {
    /**
     * unlocked and active come from the isUnlocked and isActive keys and are independent flags;
     * only active affects getIcon.
     */
    @JSONField(name = "isUnlocked")
    private boolean unlocked;
    @JSONField(name = "isActive")
    private boolean active;
    private String activeIcon;
    private String grayIcon;
    private String name;
    private String activeTime;
    private long id;
    private String title;
    private String obtainTips;
    /**
     * Two tip strings are kept side by side; nothing in this class chooses between obtainTips and
     * obtainTipsV2.
     */
    private String obtainTipsV2;
    /**
     * The nested exam info is stored as given; MedalWallSectionMedalAndExam can carry its own
     * ExamModuleInfo beside this one.
     */
    private ExamModuleInfo examInfo;
    private String sectionId;
    private String sectionName;
    /**
     * Position on the medal wall, 0 when absent; this class does not check it against sectionNo.
     */
    private int indexForMedalWall;
    private int sectionNo;
    private int starNum;
    /**
     * intra is passed through unchanged; no code here reads it.
     */
    private String intra;
    /**
     * A String kept apart from the int sectionNo, so the two can differ and neither is derived
     * from the other.
     */
    private String displaySectionNo;

    public String getActiveIcon() {
        return activeIcon;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getDisplaySectionNo() {
        return displaySectionNo;
    }

    public ExamModuleInfo getExamInfo() {
        return examInfo;
    }

    public String getGrayIcon() {
        return grayIcon;
    }

    /**
     * Chooses by active only: true returns activeIcon and false returns grayIcon, whatever
     * unlocked holds; for example, an unlocked but inactive medal shows the gray icon, and a
     * missing chosen icon yields null.
     */
    public String getIcon() {
        if (active) {
            return activeIcon;
        } else {
            return grayIcon;
        }
    }

    public long getId() {
        return id;
    }

    public int getIndexForMedalWall() {
        return indexForMedalWall;
    }

    public String getIntra() {
        return intra;
    }

    public String getName() {
        return name;
    }

    public String getObtainTips() {
        return obtainTips;
    }

    public String getObtainTipsV2() {
        return obtainTipsV2;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionNo() {
        return sectionNo;
    }

    public int getStarNum() {
        return starNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveIcon(String activeIcon) {
        this.activeIcon = activeIcon;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setDisplaySectionNo(String displaySectionNo) {
        this.displaySectionNo = displaySectionNo;
    }

    public void setExamInfo(ExamModuleInfo examInfo) {
        this.examInfo = examInfo;
    }

    public void setGrayIcon(String grayIcon) {
        this.grayIcon = grayIcon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndexForMedalWall(int indexForMedalWall) {
        this.indexForMedalWall = indexForMedalWall;
    }

    public void setIntra(String intra) {
        this.intra = intra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObtainTips(String obtainTips) {
        this.obtainTips = obtainTips;
    }

    public void setObtainTipsV2(String obtainTipsV2) {
        this.obtainTipsV2 = obtainTipsV2;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNo(int sectionNo) {
        this.sectionNo = sectionNo;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
