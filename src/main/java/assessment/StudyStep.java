/*
 * Describes one step with a nullable completion flag, question type, name, counts, video cover and
 * title, and completion time, plus a primitive count of viewed video seconds. Each value is stored
 * and returned unchanged through its accessor pair, and no field is derived from another. Callers
 * must keep related values, such as the two counts, consistent themselves.
 */
package assessment;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class StudyStep {
    public static final int $stable = 8;

    /**
     * Kept as a raw string, and the class does not parse or format it as a time.
     */
    @Nullable
    private String completeTime;

    /**
     * Starts as FALSE, not null. Its getter is named isCompleted and its setter setCompleted, in
     * the boolean accessor style.
     */
    @Nullable
    private Boolean isCompleted = Boolean.FALSE;

    @Nullable
    private Integer questionType = 0;

    @Nullable
    private String stepName;

    @Nullable
    private Integer totalNum = 0;

    @Nullable
    private String videoCover;

    @Nullable
    private String videoTitle;

    /**
     * This is a primitive int, so unlike the boxed fields it can never be null and defaults to 0.
     * Negative values are not rejected.
     */
    private int videoViewedSeconds;

    @Nullable
    private Integer wrongNum = 0;

    @Nullable
    public final String getCompleteTime() {
        return this.completeTime;
    }

    @Nullable
    public final Integer getQuestionType() {
        return this.questionType;
    }

    @Nullable
    public final String getStepName() {
        return this.stepName;
    }

    @Nullable
    public final Integer getTotalNum() {
        return this.totalNum;
    }

    @Nullable
    public final String getVideoCover() {
        return this.videoCover;
    }

    @Nullable
    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final int getVideoViewedSeconds() {
        return this.videoViewedSeconds;
    }

    @Nullable
    public final Integer getWrongNum() {
        return this.wrongNum;
    }

    @Nullable
    public final Boolean isCompleted() {
        return this.isCompleted;
    }

    public final void setCompleteTime(@Nullable String completeTime) {
        this.completeTime = completeTime;
    }

    public final void setCompleted(@Nullable Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public final void setQuestionType(@Nullable Integer questionType) {
        this.questionType = questionType;
    }

    public final void setStepName(@Nullable String stepName) {
        this.stepName = stepName;
    }

    public final void setTotalNum(@Nullable Integer totalNum) {
        this.totalNum = totalNum;
    }

    public final void setVideoCover(@Nullable String videoCover) {
        this.videoCover = videoCover;
    }

    public final void setVideoTitle(@Nullable String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public final void setVideoViewedSeconds(int videoViewedSeconds) {
        this.videoViewedSeconds = videoViewedSeconds;
    }

    public final void setWrongNum(@Nullable Integer wrongNum) {
        this.wrongNum = wrongNum;
    }
}
