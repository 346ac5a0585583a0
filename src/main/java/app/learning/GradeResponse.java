/*
 * Wraps a nullable list of GradeInfo entries. The field has no initializer, so getGradeList
 * returns null, not an empty list, until setGradeList stores one. The stored list is returned as
 * it is, not copied.
 */
package app.learning;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GradeResponse {
    public static final int $stable = 8;
    @Nullable
    private List<GradeInfo> gradeList;

    @Nullable
    public final List<GradeInfo> getGradeList() {
        return this.gradeList;
    }

    public final void setGradeList(@Nullable List<GradeInfo> gradeList) {
        this.gradeList = gradeList;
    }
}
