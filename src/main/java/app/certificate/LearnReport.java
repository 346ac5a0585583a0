/*
 * Learning report for one user: identity fields, a count of learning days with its caption, a
 * memory list with its title, a list of steps, and several share and display strings. Most fields
 * start as null, but learnDayInfo and memoryTitle start as empty strings and learnDays as 0, so
 * those three read as blank or zero before any setter runs. Lists are stored and returned by
 * reference, so the code that fills the report shares them with everyone who reads it.
 */
package app.certificate;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LearnReport {
    public static final int $stable = 8;
    @Nullable
    private String ladderProduct;
    /**
     * The empty-string default can be shown without a null check, but setLearnDayInfo accepts
     * null, after which that protection is gone.
     */
    @Nullable
    private String learnDayInfo = "";
    /**
     * Primitive int, so an unset count is 0 and can never be null, unlike the caption text beside
     * it.
     */
    private int learnDays;
    /**
     * Items are NoteItem, not the NoteItem2 used by AnswerReview and ScoreReview.
     */
    @Nullable
    private List<NoteItem> memory;
    @Nullable
    private String memoryTitle = "";
    /**
     * Unlike memoryTitle, this title has no default and is null until set.
     */
    @Nullable
    private String pointTitle;
    @Nullable
    private String ruleDesc;
    /**
     * Kept as a preformatted string; no date parsing or validation happens here.
     */
    @Nullable
    private String shareDate;
    @Nullable
    private String shareTitle;
    @Nullable
    private String slogan;
    /**
     * Entries keep the order of the list given to setStepList, since nothing here sorts or copies
     * it.
     */
    @Nullable
    private List<StepItem> stepList;
    @Nullable
    private String userAvatar;
    @Nullable
    private String userName;
    @Nullable
    private String userSubtitle;
    @Nullable
    private String videoCover;

    @Nullable
    public final String getLadderProduct() {
        return this.ladderProduct;
    }

    @Nullable
    public final String getLearnDayInfo() {
        return this.learnDayInfo;
    }

    public final int getLearnDays() {
        return this.learnDays;
    }

    @Nullable
    public final List<NoteItem> getMemory() {
        return this.memory;
    }

    @Nullable
    public final String getMemoryTitle() {
        return this.memoryTitle;
    }

    @Nullable
    public final String getPointTitle() {
        return this.pointTitle;
    }

    @Nullable
    public final String getRuleDesc() {
        return this.ruleDesc;
    }

    @Nullable
    public final String getShareDate() {
        return this.shareDate;
    }

    @Nullable
    public final String getShareTitle() {
        return this.shareTitle;
    }

    @Nullable
    public final String getSlogan() {
        return this.slogan;
    }

    @Nullable
    public final List<StepItem> getStepList() {
        return this.stepList;
    }

    @Nullable
    public final String getUserAvatar() {
        return this.userAvatar;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    @Nullable
    public final String getUserSubtitle() {
        return this.userSubtitle;
    }

    @Nullable
    public final String getVideoCover() {
        return this.videoCover;
    }

    public final void setLadderProduct(@Nullable String ladderProduct) {
        this.ladderProduct = ladderProduct;
    }

    public final void setLearnDayInfo(@Nullable String learnDayInfo) {
        this.learnDayInfo = learnDayInfo;
    }

    public final void setLearnDays(int learnDays) {
        this.learnDays = learnDays;
    }

    public final void setMemory(@Nullable List<NoteItem> memory) {
        this.memory = memory;
    }

    public final void setMemoryTitle(@Nullable String memoryTitle) {
        this.memoryTitle = memoryTitle;
    }

    public final void setPointTitle(@Nullable String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public final void setRuleDesc(@Nullable String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public final void setShareDate(@Nullable String shareDate) {
        this.shareDate = shareDate;
    }

    public final void setShareTitle(@Nullable String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final void setSlogan(@Nullable String slogan) {
        this.slogan = slogan;
    }

    public final void setStepList(@Nullable List<StepItem> stepList) {
        this.stepList = stepList;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    public final void setUserSubtitle(@Nullable String userSubtitle) {
        this.userSubtitle = userSubtitle;
    }

    public final void setVideoCover(@Nullable String videoCover) {
        this.videoCover = videoCover;
    }
}
