/*
 * Pairs a grade id with a grade name as two mutable nullable fields. Neither field has an
 * initializer, so both getters return null until their setters run.
 */
package app.learning;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GradeInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer gradeId;
    @Nullable
    private String gradeName;

    @Nullable
    public final Integer getGradeId() {
        return this.gradeId;
    }

    @Nullable
    public final String getGradeName() {
        return this.gradeName;
    }

    public final void setGradeId(@Nullable Integer gradeId) {
        this.gradeId = gradeId;
    }

    public final void setGradeName(@Nullable String gradeName) {
        this.gradeName = gradeName;
    }
}
