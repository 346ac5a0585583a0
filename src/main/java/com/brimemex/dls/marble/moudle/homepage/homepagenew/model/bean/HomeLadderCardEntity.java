/*
 * Holds the data for a homepage ladder card: medal name and icon, button text, whether the current
 * medal is owned, title, two subtitles, footer tips, a link, and four maxCanLearn level and number
 * values. Every field is a nullable reference type, so a missing value stays null instead of
 * becoming 0 or false. @Keep marks the class to be kept when the code is minified.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class HomeLadderCardEntity {
    /* 顶部勋章名*/
    @Nullable
    private String topMedalName;
    /* 顶部勋章图标*/
    @Nullable
    private String topMedalIcon;
    /* 右侧按钮文案*/
    @Nullable
    private String moduleRightTopButtonText;
    /* 是否已拥有当前勋章*/
    @Nullable
    private Boolean isOwnedCurrentMedal;

    /* 标题*/
    @Nullable
    private String moduleTitle;

    /* 副标题1*/
    @Nullable
    private String moduleSubTitle1;

    /* 副标题2*/
    @Nullable
    private String moduleSubTitle2;

    /* 底部提示*/
    @Nullable
    private String moduleFootTips;

    /* 链接*/
    @Nullable
    private String linkUrl;

    /**
     * These four numbers are boxed Integer values, so unset reads as null rather than 0; e.g. int
     * n = e.getMaxCanLearnStageNo() throws NullPointerException if the value was never set.
     */
    @Nullable
    private Integer maxCanLearnSectionLevel;
    @Nullable
    private Integer maxCanLearnStageNo;
    @Nullable
    private Integer maxCanLearnSectionNo;
    @Nullable
    private Integer maxCanLearnStageSectionNo;

    /* -----------------------------------------------------------get-----------------------------------------------------------*/
    @Nullable
    public final Integer getMaxCanLearnSectionLevel() {
        return this.maxCanLearnSectionLevel;
    }
    @Nullable
    public final Integer getMaxCanLearnStageNo() {
        return this.maxCanLearnStageNo;
    }
    @Nullable
    public final Integer getMaxCanLearnSectionNo() {
        return this.maxCanLearnSectionNo;
    }
    @Nullable
    public final Integer getMaxCanLearnStageSectionNo() {
        return this.maxCanLearnStageSectionNo;
    }

    /**
     * Each getter simply returns the stored field, which is null until its setter runs.
     */
    @Nullable
    public final String getTopMedalName() {
        return this.topMedalName;
    }

    @Nullable
    public final String getTopMedalIcon() {
        return this.topMedalIcon;
    }

    @Nullable
    public final String getModuleRightTopButtonText() {
        return this.moduleRightTopButtonText;
    }

    /**
     * The getter shares the field's name and returns a Boolean that may be null, so if
     * (e.isOwnedCurrentMedal()) throws NullPointerException when unset, while
     * Boolean.TRUE.equals(e.isOwnedCurrentMedal()) reads null as false.
     */
    @Nullable
    public final Boolean isOwnedCurrentMedal() {
        return this.isOwnedCurrentMedal;
    }

    @Nullable
    public final String getModuleTitle() {
        return this.moduleTitle;
    }

    @Nullable
    public final String getModuleSubTitle1() {
        return this.moduleSubTitle1;
    }

    @Nullable
    public final String getModuleSubTitle2() {
        return this.moduleSubTitle2;
    }

    @Nullable
    public final String getModuleFootTips() {
        return this.moduleFootTips;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    /* -----------------------------------------------------------set-----------------------------------------------------------*/

    public final void setMaxCanLearnSectionLevel(@Nullable Integer level) {
        // Setters store the value as given with no range check, so null, zero or negative levels
        // all pass through.
        this.maxCanLearnSectionLevel=level;
    }
    public final void setMaxCanLearnStageNo(@Nullable Integer stageNo) {
        this.maxCanLearnStageNo=stageNo;
    }
    public final void setMaxCanLearnSectionNo(@Nullable Integer sectionNo) {
        this.maxCanLearnSectionNo=sectionNo;
    }
    public final void setMaxCanLearnStageSectionNo(@Nullable Integer stageSectionNo) {
        this.maxCanLearnStageSectionNo=stageSectionNo;
    }

    public final void setTopMedalName(@Nullable String str) {
        this.topMedalName=str;
    }

    public final void setTopMedalIcon(@Nullable String str) {
        this.topMedalIcon=str;
    }

    public final void setModuleRightTopButtonText(@Nullable String str) {
        this.moduleRightTopButtonText=str;
    }

    /**
     * Pairs with the isOwnedCurrentMedal getter even though the names differ; null is accepted and
     * clears the flag.
     */
    public final void setOwnedCurrentMedal(@Nullable Boolean val) {
        this.isOwnedCurrentMedal=val;
    }

    public final void setModuleTitle(@Nullable String str) {
        this.moduleTitle=str;
    }

    public final void setModuleSubTitle1(@Nullable String str) {
        this.moduleSubTitle1=str;
    }

    public final void setModuleSubTitle2(@Nullable String str) {
        this.moduleSubTitle2=str;
    }

    public final void setModuleFootTips(@Nullable String str) {
        this.moduleFootTips=str;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl=linkUrl;
    }
}
