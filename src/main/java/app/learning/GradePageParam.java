/*
 * Carries a grade, a next-page string and a tag1Id as mutable fields with getters and setters.
 */
package app.learning;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GradePageParam {
    public static final int $stable = 8;
    /**
     * Primitive int, so it can never be null and reads 0 until setGrade is called.
     */
    private int grade;
    @Nullable
    private String nextPageParam = "";
    /**
     * Primitive long that defaults to 0, unlike the nullable Long tag1Id in GradeTagInfo.
     */
    private long tag1Id;

    public final int getGrade() {
        return this.grade;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final long getTag1Id() {
        return this.tag1Id;
    }

    public final void setGrade(int grade) {
        this.grade = grade;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public final void setTag1Id(long tag1Id) {
        this.tag1Id = tag1Id;
    }
}
