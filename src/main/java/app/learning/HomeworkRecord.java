/*
 * Holds one homework record: two ids, a current and an earlier star count, and two text fields.
 * The ids and the texts start null, while both star counts start at 0.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class HomeworkRecord {
    public static final int $stable = 8;

    /**
     * Both ids are boxed Longs that start null, so a record built without them has no ids rather
     * than ids of zero.
     */
    @Nullable
    private Long homeworkId;

    @Nullable
    private Long homeworkRecordId;

    @Nullable
    private Integer starNum = 0;

    /**
     * Kept apart from starNum; nothing in this class relates the two counts, so any comparison
     * between them is left to callers.
     */
    @Nullable
    private Integer beforeStarNum = 0;

    @Nullable
    private String text1;

    @Nullable
    private String text2;

    @Nullable
    public final Integer getBeforeStarNum() {
        return this.beforeStarNum;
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
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final String getText1() {
        return this.text1;
    }

    @Nullable
    public final String getText2() {
        return this.text2;
    }

    public final void setBeforeStarNum(@Nullable Integer beforeStarNum) {
        this.beforeStarNum = beforeStarNum;
    }

    public final void setHomeworkId(@Nullable Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public final void setHomeworkRecordId(@Nullable Long homeworkRecordId) {
        this.homeworkRecordId = homeworkRecordId;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setText1(@Nullable String text1) {
        this.text1 = text1;
    }

    public final void setText2(@Nullable String text2) {
        this.text2 = text2;
    }
}
