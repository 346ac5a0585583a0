/*
 * Holds the result of a stair exam as a plain data object, with one private field per value and a
 * public getter and setter for each, so fastjson can fill it from a response and callers can read
 * it back. It nests a HomeLadderCardEntity and a StairLevel and carries medal, star, jigsaw and
 * learning-progress values side by side. Fields with primitive types read as 0 or false when their
 * key is absent, while wrapper types stay null. Three getters replace a null with a default and
 * store it, so the first read changes the object.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.HomeLadderCardEntity;

import java.util.ArrayList;

import com.alibaba.fastjson.annotation.JSONField;

public class KnowledgeStairExamResult {
    private String buttonText;
    private HomeLadderCardEntity homeCard;
    private String description;
    private Long medalId;
    private String medalName;
    private String medalTime;
    private String medalActiveIcon;
    private String maxMedalActiveIcon;
    private String maxMedalName;
    /**
     * The JSON key isMedalActive is bound to this field; without the annotation fastjson would
     * look for a medalActive key. The Boolean wrapper lets an absent key stay null until
     * getMedalActive fills it.
     */
    @JSONField(name = "isMedalActive")
    private Boolean medalActive;
    /**
     * Primitive flags: a missing key leaves them false, and they are read through isCanObtainStar
     * and isCanObtainMedal.
     */
    private boolean canObtainStar;
    private boolean canObtainMedal;
    private String sectionId;
    /**
     * ladderId is a long here while sectionId and pointId are Strings; keep these types in mind
     * when matching them against other beans, such as PointLearnInfo, where pointId is a long.
     */
    private long ladderId;
    private StairLevel levelInfo;
    /**
     * Plain ints, so each is 0 when absent; nothing in this class ties beforeMedalNum to
     * acquireMedalNum.
     */
    private int beforeMedalNum;
    private int acquireMedalNum;
    private Integer levelNo;
    private String jigsawUrl;
    /**
     * Declared as ArrayList rather than List, so whatever is assigned must be an ArrayList; the
     * setters store the given list reference as it is.
     */
    private ArrayList<Integer> jigsawPoint;
    private ArrayList<Integer> jigsawShape;
    /**
     * The four maxCanLearn values are wrappers; only the stage pair gets a default of 1 in its
     * getter, so the section pair can still return null.
     */
    private Integer maxCanLearnSectionNo;
    private Integer maxCanLearnSectionLevel;
    private Integer maxCanLearnStageNo;
    private Integer maxCanLearnStageSectionNo;
    private String pointId;
    private Integer pointLevelSeq;
    private Integer totalLearnedPointNum;

    public int getAcquireMedalNum() {
        return acquireMedalNum;
    }

    public int getBeforeMedalNum() {
        return beforeMedalNum;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public HomeLadderCardEntity getHomeCard() {
        return homeCard;
    }

    public ArrayList<Integer> getJigsawPoint() {
        return jigsawPoint;
    }

    public ArrayList<Integer> getJigsawShape() {
        return jigsawShape;
    }

    public String getJigsawUrl() {
        return jigsawUrl;
    }

    public long getLadderId() {
        return ladderId;
    }

    public StairLevel getLevelInfo() {
        return levelInfo;
    }

    public Integer getLevelNo() {
        return levelNo;
    }

    public Integer getMaxCanLearnSectionLevel() {
        return maxCanLearnSectionLevel;
    }

    public Integer getMaxCanLearnSectionNo() {
        return maxCanLearnSectionNo;
    }

    public Integer getMaxCanLearnStageNo() {
        // A missing value becomes 1 and is written back through the setter, so the field is no
        // longer null after this call; for example, null in gives 1 returned and kept, while a set
        // value such as 3 passes through unchanged.
        if (maxCanLearnStageNo==null){
            setMaxCanLearnStageNo(1);
        }
        return maxCanLearnStageNo;
    }

    public Integer getMaxCanLearnStageSectionNo() {
        // Same rule as the stage number: null is replaced with 1 and stored before it is returned.
        if (maxCanLearnStageSectionNo==null){
            setMaxCanLearnStageSectionNo(1);
        }
        return maxCanLearnStageSectionNo;
    }

    public String getMaxMedalActiveIcon() {
        return maxMedalActiveIcon;
    }

    public String getMaxMedalName() {
        return maxMedalName;
    }

    public Boolean getMedalActive() {
        // Null is turned into false and stored, so this getter never returns null; a later
        // setMedalActive(null) makes the next call store false again.
        if (medalActive==null){
            setMedalActive(false);
        }
        return medalActive;
    }

    public String getMedalActiveIcon() {
        return medalActiveIcon;
    }

    public Long getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalTime() {
        return medalTime;
    }

    public String getPointId() {
        return pointId;
    }

    public Integer getPointLevelSeq() {
        return pointLevelSeq;
    }

    public String getSectionId() {
        return sectionId;
    }

    public Integer getTotalLearnedPointNum() {
        return totalLearnedPointNum;
    }

    /**
     * The boolean getters use the is prefix, which is how fastjson and other bean tools find the
     * canObtainMedal and canObtainStar properties.
     */
    public boolean isCanObtainMedal() {
        return canObtainMedal;
    }

    public boolean isCanObtainStar() {
        return canObtainStar;
    }

    public void setAcquireMedalNum(int acquireMedalNum) {
        this.acquireMedalNum = acquireMedalNum;
    }

    public void setBeforeMedalNum(int beforeMedalNum) {
        this.beforeMedalNum = beforeMedalNum;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCanObtainMedal(boolean canObtainMedal) {
        this.canObtainMedal = canObtainMedal;
    }

    public void setCanObtainStar(boolean canObtainStar) {
        this.canObtainStar = canObtainStar;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHomeCard(HomeLadderCardEntity homeCard) {
        this.homeCard = homeCard;
    }

    public void setJigsawPoint(ArrayList<Integer> jigsawPoint) {
        this.jigsawPoint = jigsawPoint;
    }

    public void setJigsawShape(ArrayList<Integer> jigsawShape) {
        this.jigsawShape = jigsawShape;
    }

    public void setJigsawUrl(String jigsawUrl) {
        this.jigsawUrl = jigsawUrl;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setLevelInfo(StairLevel levelInfo) {
        this.levelInfo = levelInfo;
    }

    public void setLevelNo(Integer levelNo) {
        this.levelNo = levelNo;
    }

    public void setMaxCanLearnSectionLevel(Integer maxCanLearnSectionLevel) {
        this.maxCanLearnSectionLevel = maxCanLearnSectionLevel;
    }

    public void setMaxCanLearnSectionNo(Integer maxCanLearnSectionNo) {
        this.maxCanLearnSectionNo = maxCanLearnSectionNo;
    }

    public void setMaxCanLearnStageNo(Integer maxCanLearnStageNo) {
        this.maxCanLearnStageNo = maxCanLearnStageNo;
    }

    public void setMaxCanLearnStageSectionNo(Integer maxCanLearnStageSectionNo) {
        this.maxCanLearnStageSectionNo = maxCanLearnStageSectionNo;
    }

    public void setMaxMedalActiveIcon(String maxMedalActiveIcon) {
        this.maxMedalActiveIcon = maxMedalActiveIcon;
    }

    public void setMaxMedalName(String maxMedalName) {
        this.maxMedalName = maxMedalName;
    }

    public void setMedalActive(Boolean medalActive) {
        this.medalActive = medalActive;
    }

    public void setMedalActiveIcon(String medalActiveIcon) {
        this.medalActiveIcon = medalActiveIcon;
    }

    public void setMedalId(Long medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalTime(String medalTime) {
        this.medalTime = medalTime;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointLevelSeq(Integer pointLevelSeq) {
        this.pointLevelSeq = pointLevelSeq;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTotalLearnedPointNum(Integer totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }
}
