/*
 * Wraps one nullable list of GradeItem entries that the constructor creates empty and mutable, so
 * it can be iterated at once; setGradeList keeps the caller's reference and also accepts null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class GradeList {
    public static final int $stable = 8;

    @Nullable
    private List<GradeItem> gradeList;

    public GradeList() {
        gradeList = new ArrayList<>();
    }

    public final @Nullable List<GradeItem> getGradeList() {
        return gradeList;
    }

    public final void setGradeList(@Nullable List<GradeItem> list) {
        gradeList = list;
    }
}
