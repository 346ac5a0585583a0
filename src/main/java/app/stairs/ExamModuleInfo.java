/*
 * Mutable record of one exam module's settings and result: whether testing is allowed, a link,
 * score, status, titles, a module type, and a pick type with a list of picked ids. Every field is
 * nullable and set through its own setter; no method checks or combines values.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class ExamModuleInfo {
    public static final int $stable = 8;
    /**
     * allowTest, examScore, examStatus, isFullMarks and the strings start null, while moduleType
     * and pickType start at 0, so an unfilled object answers null for the first group and 0 for
     * the second.
     */
    @Nullable
    private Boolean allowTest;
    @Nullable
    private String examLinkUrl;
    /**
     * Boxed Double, so unboxing a null score throws NullPointerException.
     */
    @Nullable
    private Double examScore;
    @Nullable
    private Integer examStatus;
    @Nullable
    private Boolean isFullMarks;
    @Nullable
    private String subTitle;
    @Nullable
    private String title;
    @Nullable
    private Integer moduleType = 0;
    @Nullable
    private Integer pickType = 0;
    /**
     * Starts as an empty list, not null, but setPickIds(null) can replace it, so callers still
     * need a null check.
     */
    @Nullable
    private ArrayList<String> pickIds = new ArrayList<>();

    @Nullable
    public final Boolean getAllowTest() {
        return this.allowTest;
    }

    @Nullable
    public final String getExamLinkUrl() {
        return this.examLinkUrl;
    }

    @Nullable
    public final Double getExamScore() {
        return this.examScore;
    }

    @Nullable
    public final Integer getExamStatus() {
        return this.examStatus;
    }

    @Nullable
    public final Integer getModuleType() {
        return this.moduleType;
    }

    /**
     * Returns the stored list itself; changes made through it show up in this object.
     */
    @Nullable
    public final ArrayList<String> getPickIds() {
        return this.pickIds;
    }

    @Nullable
    public final Integer getPickType() {
        return this.pickType;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * The accessor pair is isFullMarks/setFullMarks while the field is isFullMarks, so code that
     * maps by accessor name sees a property called fullMarks, and code that maps by field name
     * sees isFullMarks.
     */
    @Nullable
    public final Boolean isFullMarks() {
        return this.isFullMarks;
    }

    public final void setAllowTest(@Nullable Boolean allowTest) {
        this.allowTest = allowTest;
    }

    public final void setExamLinkUrl(@Nullable String examLinkUrl) {
        this.examLinkUrl = examLinkUrl;
    }

    public final void setExamScore(@Nullable Double examScore) {
        this.examScore = examScore;
    }

    public final void setExamStatus(@Nullable Integer examStatus) {
        this.examStatus = examStatus;
    }

    public final void setFullMarks(@Nullable Boolean isFullMarks) {
        this.isFullMarks = isFullMarks;
    }

    public final void setModuleType(@Nullable Integer moduleType) {
        this.moduleType = moduleType;
    }

    public final void setPickIds(@Nullable ArrayList<String> pickIds) {
        this.pickIds = pickIds;
    }

    public final void setPickType(@Nullable Integer pickType) {
        this.pickType = pickType;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
