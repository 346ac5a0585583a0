/*
 * Holds one grade entry: an id, a name and three flags for clickable, privilege and selected. Each
 * field starts as 0, an empty string or false, but the setters accept null, so every read must
 * allow for null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class GradeItem {
    public static final int $stable = 8;

    @Nullable
    private Boolean canClick = false;

    /**
     * Starts at 0 rather than null, so a fresh item reads as id 0 until a real id is set.
     */
    @Nullable
    private Integer gradeId = 0;

    @Nullable
    private String gradeName = "";

    @Nullable
    private Boolean hasPrivilege = false;

    @Nullable
    private Boolean isSelected = false;

    @Nullable
    public final Boolean getCanClick() {
        return this.canClick;
    }

    @Nullable
    public final Integer getGradeId() {
        return this.gradeId;
    }

    @Nullable
    public final String getGradeName() {
        return this.gradeName;
    }

    @Nullable
    public final Boolean getHasPrivilege() {
        return this.hasPrivilege;
    }

    /**
     * This pair is named isSelected and setSelected, not getX and setX like the other fields, so
     * any code that finds accessors by name must use these names.
     */
    @Nullable
    public final Boolean isSelected() {
        return this.isSelected;
    }

    public final void setCanClick(@Nullable Boolean canClick) {
        this.canClick = canClick;
    }

    public final void setGradeId(@Nullable Integer gradeId) {
        this.gradeId = gradeId;
    }

    public final void setGradeName(@Nullable String gradeName) {
        this.gradeName = gradeName;
    }

    public final void setHasPrivilege(@Nullable Boolean hasPrivilege) {
        this.hasPrivilege = hasPrivilege;
    }

    public final void setSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
