/*
 * Holds a grade and two tag ids as boxed, nullable fields with getters and setters.
 */
package app.learning;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GradeTagInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer grade = 0;
    @Nullable
    private Long tag1Id = 0L;
    @Nullable
    private Long tag2Id = 0L;

    @Nullable
    public final Integer getGrade() {
        return this.grade;
    }

    @Nullable
    public final Long getTag1Id() {
        return this.tag1Id;
    }

    @Nullable
    public final Long getTag2Id() {
        return this.tag2Id;
    }

    public final void setGrade(@Nullable Integer grade) {
        this.grade = grade;
    }

    public final void setTag1Id(@Nullable Long tag1Id) {
        this.tag1Id = tag1Id;
    }

    public final void setTag2Id(@Nullable Long tag2Id) {
        this.tag2Id = tag2Id;
    }
}
