/*
 * Holds the outcome of one finished question test: id and module type, display text, redirect
 * link, star count, pass and full-marks flags, score, buttons and an untyped extra payload. Most
 * fields start null, and three pass-related ones start at false or zero. Two helpers turn the
 * nullable flags into plain booleans that treat null as false. A third turns the star count into a
 * string that is "0" when no star is set.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Keep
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

    /**
     * Button list may be null and is kept as the same list object passed to setButtons.
     */
    private List<QuestionResultInfoButton> buttons;

    private Boolean isFullMarks;

    private Boolean isPass;

    private Double score;

    /**
     * Typed as Object, so readers must check or cast the payload themselves; nothing here fixes
     * its shape.
     */
    private Object extraModuleInfo;

    /**
     * Starts as FALSE, but setFirstPass can store null, so read it with a null check.
     */
    @Nullable
    private Boolean firstPass = Boolean.FALSE;

    @Nullable
    private Boolean allPointExamPass = Boolean.FALSE;

    /**
     * Starts at 0 rather than null, though setBeforeStarNum can still put null here.
     */
    @Nullable
    private Integer beforeStarNum = 0;

    /**
     * Reads star through getStar, converts it to its int text and falls back to "0" when unset, so
     * it never returns null: star 3 gives "3", null gives "0".
     */
    @NotNull
    public final String getAnisTestState() {
        Number star = (Number) getStar();
        String resultStar = star != null ? String.valueOf(star.intValue()) : null;
        return resultStar == null ? "0" : resultStar;
    }

    @Nullable
    public final Boolean getAllPointExamPass() {
        return this.allPointExamPass;
    }

    @Nullable
    public final Integer getBeforeStarNum() {
        return this.beforeStarNum;
    }

    @Nullable
    public final List<QuestionResultInfoButton> getButtons() {
        return this.buttons;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final Integer getDisplayMode() {
        return this.displayMode;
    }

    @Nullable
    public final Object getExtraModuleInfo() {
        return this.extraModuleInfo;
    }

    @Nullable
    public final Boolean getFirstPass() {
        return this.firstPass;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final Integer getModuleType() {
        return this.moduleType;
    }

    @Nullable
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Nullable
    public final Double getScore() {
        return this.score;
    }

    @Nullable
    public final Integer getStar() {
        return this.star;
    }

    @Nullable
    public final String getTestLegend() {
        return this.testLegend;
    }

    @Nullable
    public final String getTestNotice() {
        return this.testNotice;
    }

    @Nullable
    public final String getTestResult() {
        return this.testResult;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the raw nullable flag; use isRealFullScore when null should count as not full marks.
     */
    @Nullable
    public final Boolean isFullMarks() {
        return this.isFullMarks;
    }

    @Nullable
    public final Boolean isPass() {
        return this.isPass;
    }

    /**
     * Null-safe form of isFullMarks: TRUE gives true, while FALSE or null gives false.
     */
    public final boolean isRealFullScore() {
        Boolean fullMarks = isFullMarks();
        return fullMarks != null ? fullMarks.booleanValue() : false;
    }

    /**
     * Same rule for the pass flag: only a stored TRUE gives true.
     */
    public final boolean isRealPass() {
        Boolean pass = isPass();
        return pass != null ? pass.booleanValue() : false;
    }

    public final void setAllPointExamPass(@Nullable Boolean allPointExamPass) {
        this.allPointExamPass = allPointExamPass;
    }

    public final void setBeforeStarNum(@Nullable Integer beforeStarNum) {
        this.beforeStarNum = beforeStarNum;
    }

    public final void setButtons(@Nullable List<QuestionResultInfoButton> buttons) {
        this.buttons = buttons;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setDisplayMode(@Nullable Integer displayMode) {
        this.displayMode = displayMode;
    }

    public final void setExtraModuleInfo(@Nullable Object extraModuleInfo) {
        this.extraModuleInfo = extraModuleInfo;
    }

    public final void setFirstPass(@Nullable Boolean firstPass) {
        this.firstPass = firstPass;
    }

    /**
     * Writes the isFullMarks field read by isFullMarks and isRealFullScore.
     */
    public final void setFullMarks(@Nullable Boolean isFullMarks) {
        this.isFullMarks = isFullMarks;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setModuleType(@Nullable Integer moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Writes the isPass field read by isPass and isRealPass.
     */
    public final void setPass(@Nullable Boolean isPass) {
        this.isPass = isPass;
    }

    public final void setRedirectUrl(@Nullable String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final void setScore(@Nullable Double score) {
        this.score = score;
    }

    public final void setStar(@Nullable Integer star) {
        this.star = star;
    }

    public final void setTestLegend(@Nullable String testLegend) {
        this.testLegend = testLegend;
    }

    public final void setTestNotice(@Nullable String testNotice) {
        this.testNotice = testNotice;
    }

    public final void setTestResult(@Nullable String testResult) {
        this.testResult = testResult;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
