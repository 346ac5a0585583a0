/*
 * Holds a point exam status number and three display texts as mutable properties. Field
 * initializers start the status at 0 and each text at an empty string, so a new instance never
 * reads null until a setter stores one.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PointExamInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer pointExamStatus = 0;
    @Nullable
    private String text1 = "";
    @Nullable
    private String text2 = "";
    @Nullable
    private String text3 = "";

    @Nullable
    public final Integer getPointExamStatus() {
        return this.pointExamStatus;
    }

    @Nullable
    public final String getText1() {
        return this.text1;
    }

    @Nullable
    public final String getText2() {
        return this.text2;
    }

    @Nullable
    public final String getText3() {
        return this.text3;
    }

    /**
     * Stores any integer or null; no range of status values is checked here.
     */
    public final void setPointExamStatus(@Nullable Integer pointExamStatus) {
        this.pointExamStatus = pointExamStatus;
    }

    public final void setText1(@Nullable String text1) {
        this.text1 = text1;
    }

    public final void setText2(@Nullable String text2) {
        this.text2 = text2;
    }

    public final void setText3(@Nullable String text3) {
        this.text3 = text3;
    }
}
