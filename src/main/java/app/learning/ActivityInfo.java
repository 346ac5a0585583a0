/*
 * Holds one activity record as plain mutable properties, each read by a getter and replaced by a
 * setter with no checks or side effects. The constructor and the field initializers give every
 * property except courseId a non-null starting value, zero for numbers and an empty string for
 * text. A freshly built instance can therefore be read without null checks except for courseId.
 * Any setter can still store null, so that guarantee lasts only until a caller passes one.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ActivityInfo {
    public static final int $stable = 8;
    @Nullable
    private String activityTitle = "";
    @Nullable
    private String activityType = "";
    /**
     * courseId is the only property with no initializer and no constructor assignment, so it stays
     * null until setCourseId is called.
     */
    @Nullable
    private Long courseId;
    @Nullable
    private Long id;
    @Nullable
    private String linkUrl;
    @Nullable
    private Integer pointId;
    @Nullable
    private Integer questionBg;
    @Nullable
    private Long questionId;
    @Nullable
    private String questionLayout;
    @Nullable
    private Integer step;
    @Nullable
    private Integer time;
    @Nullable
    private Integer type;

    public ActivityInfo() {
        // One boxed zero of each type is shared by several fields; that is harmless because Long
        // and Integer are immutable, and a setter only rebinds the field, never the shared box.
        Long zeroLong = 0L;
        this.id = zeroLong;
        this.linkUrl = "";
        Integer zeroInt = 0;
        this.pointId = zeroInt;
        this.questionBg = zeroInt;
        this.questionId = zeroLong;
        this.questionLayout = "";
        this.step = zeroInt;
        this.time = zeroInt;
        this.type = zeroInt;
    }

    @Nullable
    public final String getActivityTitle() {
        return this.activityTitle;
    }

    @Nullable
    public final String getActivityType() {
        return this.activityType;
    }

    @Nullable
    public final Long getCourseId() {
        return this.courseId;
    }

    /**
     * Returns 0 on a fresh instance, not null, so callers cannot use null to tell an unset id
     * apart, and a result of 0 may only mean the id was never set.
     */
    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Integer getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getQuestionBg() {
        return this.questionBg;
    }

    @Nullable
    public final Long getQuestionId() {
        return this.questionId;
    }

    @Nullable
    public final String getQuestionLayout() {
        return this.questionLayout;
    }

    @Nullable
    public final Integer getStep() {
        return this.step;
    }

    @Nullable
    public final Integer getTime() {
        return this.time;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    /**
     * Setters assign the argument as given, so null overwrites the empty-string or zero default.
     */
    public final void setActivityTitle(@Nullable String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public final void setActivityType(@Nullable String activityType) {
        this.activityType = activityType;
    }

    public final void setCourseId(@Nullable Long courseId) {
        this.courseId = courseId;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setPointId(@Nullable Integer pointId) {
        this.pointId = pointId;
    }

    public final void setQuestionBg(@Nullable Integer questionBg) {
        this.questionBg = questionBg;
    }

    public final void setQuestionId(@Nullable Long questionId) {
        this.questionId = questionId;
    }

    public final void setQuestionLayout(@Nullable String questionLayout) {
        this.questionLayout = questionLayout;
    }

    public final void setStep(@Nullable Integer step) {
        this.step = step;
    }

    public final void setTime(@Nullable Integer time) {
        this.time = time;
    }

    public final void setType(@Nullable Integer type) {
        this.type = type;
    }
}
