/*
 * Holds a summary of one homework record as mutable properties with plain getters and setters.
 * Most of its fields share names and types with HomeworkFeedback, such as homeworkId,
 * homeworkRecordId, pointId, recordStatus and homeworkType, so values can be copied between the
 * two directly. This class keeps a single recordStatusText and adds pointText and three Boolean
 * flags. Fields start null except homeworkType at 0 and updateFlag and remindFlag at false.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class HomeworkInfo2 {
    public static final int $stable = 8;
    /**
     * canUse has no default, so it can be null, true or false, and callers must decide how to
     * treat null.
     */
    @Nullable
    private Boolean canUse;
    @Nullable
    private String homeworkGroupId;
    @Nullable
    private Long homeworkId;
    @Nullable
    private Long homeworkRecordId;
    @Nullable
    private Long pointId;
    @Nullable
    private Integer recordStatus;
    @Nullable
    private String recordStatusText;
    @Nullable
    private String title;
    @Nullable
    private Integer homeworkType = 0;
    @Nullable
    private String pointText;
    @Nullable
    private String homeworkTypeText;
    /**
     * updateFlag and remindFlag start as Boolean.FALSE so an unset flag reads as false, but their
     * setters accept null and then the getters return null.
     */
    @Nullable
    private Boolean updateFlag = Boolean.FALSE;
    @Nullable
    private Boolean remindFlag = Boolean.FALSE;

    @Nullable
    public final Boolean getCanUse() {
        return this.canUse;
    }

    @Nullable
    public final String getHomeworkGroupId() {
        return this.homeworkGroupId;
    }

    @Nullable
    public final Long getHomeworkId() {
        return this.homeworkId;
    }

    @Nullable
    public final Long getHomeworkRecordId() {
        return this.homeworkRecordId;
    }

    @Nullable
    public final Integer getHomeworkType() {
        return this.homeworkType;
    }

    @Nullable
    public final String getHomeworkTypeText() {
        return this.homeworkTypeText;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final String getPointText() {
        return this.pointText;
    }

    @Nullable
    public final Integer getRecordStatus() {
        return this.recordStatus;
    }

    @Nullable
    public final String getRecordStatusText() {
        return this.recordStatusText;
    }

    @Nullable
    public final Boolean getRemindFlag() {
        return this.remindFlag;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the boxed value; unboxing it directly throws a NullPointerException if null was
     * stored.
     */
    @Nullable
    public final Boolean getUpdateFlag() {
        return this.updateFlag;
    }

    public final void setCanUse(@Nullable Boolean canUse) {
        this.canUse = canUse;
    }

    public final void setHomeworkGroupId(@Nullable String homeworkGroupId) {
        this.homeworkGroupId = homeworkGroupId;
    }

    public final void setHomeworkId(@Nullable Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public final void setHomeworkRecordId(@Nullable Long homeworkRecordId) {
        this.homeworkRecordId = homeworkRecordId;
    }

    /**
     * Like the other setters it stores the value unchecked, so null or any integer replaces the 0
     * default.
     */
    public final void setHomeworkType(@Nullable Integer homeworkType) {
        this.homeworkType = homeworkType;
    }

    public final void setHomeworkTypeText(@Nullable String homeworkTypeText) {
        this.homeworkTypeText = homeworkTypeText;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setPointText(@Nullable String pointText) {
        this.pointText = pointText;
    }

    public final void setRecordStatus(@Nullable Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * recordStatusText is set apart from recordStatus; nothing here keeps the two in step.
     */
    public final void setRecordStatusText(@Nullable String recordStatusText) {
        this.recordStatusText = recordStatusText;
    }

    public final void setRemindFlag(@Nullable Boolean remindFlag) {
        this.remindFlag = remindFlag;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUpdateFlag(@Nullable Boolean updateFlag) {
        this.updateFlag = updateFlag;
    }
}
