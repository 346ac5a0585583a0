package com.brimemex.dls.marble.moudle.question.entity;

import d.i0_2;
import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.k_2;
import app.annotation2.l_2;

import java.util.List;

/**
 * Mutable result holder. Fields without an initializer start as null. firstPass, allPointExamPass
 * and beforeStarNum start as FALSE, FALSE and 0, but their setters still accept null.
 */
@i0_2
@StabilityInferred(parameters = 0)
public final class QuestionResultInfo {

    private Long id;

    private Integer moduleType;

    private String title;

    private String description;

    private Integer displayMode;

    private String redirectUrl;

    private Integer star;

    private String testResult;

    private String testLegend;

    private String testNotice;

    private List<QuestionResultInfoButton> buttons;

    /**
     * isFullMarks and isPass may be null. Use isRealFullScore() and isRealPass() when a plain
     * boolean is needed.
     */
    private Boolean isFullMarks;

    private Boolean isPass;

    private Double score;

    private Object extraModuleInfo;

    @l_2
    private Boolean firstPass = Boolean.FALSE;

    @l_2
    private Boolean allPointExamPass = Boolean.FALSE;

    /**
     * Starts at 0 rather than null. A later setBeforeStarNum(null) still stores null.
     */
    @l_2
    private Integer beforeStarNum = 0;

    /**
     * Renders star as a decimal string, with null shown as "0". For example, star 3 gives "3".
     */
    @k_2
    public final String getAnisTestState() {
        Number num = (Number) getStar();
        String resultStar = num != null ? String.valueOf(num.intValue()) : null;
        return resultStar == null ? "0" : resultStar;
    }

    @l_2
    public final Boolean getAllPointExamPass() {
        return this.allPointExamPass;
    }

    @l_2
    public final Integer getBeforeStarNum() {
        return this.beforeStarNum;
    }

    @l_2
    public final List<QuestionResultInfoButton> getButtons() {
        return this.buttons;
    }

    @l_2
    public final String getDescription() {
        return this.description;
    }

    @l_2
    public final Integer getDisplayMode() {
        return this.displayMode;
    }

    @l_2
    public final Object getExtraModuleInfo() {
        return this.extraModuleInfo;
    }

    @l_2
    public final Boolean getFirstPass() {
        return this.firstPass;
    }

    @l_2
    public final Long getId() {
        return this.id;
    }

    @l_2
    public final Integer getModuleType() {
        return this.moduleType;
    }

    @l_2
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @l_2
    public final Double getScore() {
        return this.score;
    }

    @l_2
    public final Integer getStar() {
        return this.star;
    }

    @l_2
    public final String getTestLegend() {
        return this.testLegend;
    }

    @l_2
    public final String getTestNotice() {
        return this.testNotice;
    }

    @l_2
    public final String getTestResult() {
        return this.testResult;
    }

    @l_2
    public final String getTitle() {
        return this.title;
    }

    @l_2
    public final Boolean isFullMarks() {
        return this.isFullMarks;
    }

    @l_2
    public final Boolean isPass() {
        return this.isPass;
    }

    /**
     * A null isFullMarks counts as not full marks.
     */
    public final boolean isRealFullScore() {
        Boolean fullMarks = isFullMarks();
        return fullMarks != null ? fullMarks.booleanValue() : false;
    }

    /**
     * A null isPass counts as not passed. This differs from firstPass, which starts as FALSE
     * instead of null.
     */
    public final boolean isRealPass() {
        Boolean pass = isPass();
        return pass != null ? pass.booleanValue() : false;
    }

    public final void setAllPointExamPass(@l_2 Boolean allPointExamPass) {
        this.allPointExamPass = allPointExamPass;
    }

    public final void setBeforeStarNum(@l_2 Integer beforeStarNum) {
        this.beforeStarNum = beforeStarNum;
    }

    public final void setButtons(@l_2 List<QuestionResultInfoButton> buttons) {
        this.buttons = buttons;
    }

    public final void setDescription(@l_2 String description) {
        this.description = description;
    }

    public final void setDisplayMode(@l_2 Integer displayMode) {
        this.displayMode = displayMode;
    }

    public final void setExtraModuleInfo(@l_2 Object extraModuleInfo) {
        this.extraModuleInfo = extraModuleInfo;
    }

    public final void setFirstPass(@l_2 Boolean firstPass) {
        this.firstPass = firstPass;
    }

    /**
     * The setter is named setFullMarks but writes isFullMarks, to pair with the isFullMarks()
     * getter.
     */
    public final void setFullMarks(@l_2 Boolean isFullMarks) {
        this.isFullMarks = isFullMarks;
    }

    public final void setId(@l_2 Long id) {
        this.id = id;
    }

    public final void setModuleType(@l_2 Integer moduleType) {
        this.moduleType = moduleType;
    }

    public final void setPass(@l_2 Boolean isPass) {
        this.isPass = isPass;
    }

    public final void setRedirectUrl(@l_2 String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final void setScore(@l_2 Double score) {
        this.score = score;
    }

    public final void setStar(@l_2 Integer star) {
        this.star = star;
    }

    public final void setTestLegend(@l_2 String testLegend) {
        this.testLegend = testLegend;
    }

    public final void setTestNotice(@l_2 String testNotice) {
        this.testNotice = testNotice;
    }

    public final void setTestResult(@l_2 String testResult) {
        this.testResult = testResult;
    }

    public final void setTitle(@l_2 String title) {
        this.title = title;
    }
}
