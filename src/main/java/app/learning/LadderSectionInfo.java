/*
 * Holds a ladder id, stage and section numbers and a list of point titles, and derives a combined
 * string key from the three numbers; every other member is a plain getter or setter.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.NonNull;
import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class LadderSectionInfo {
    public static final int $stable = 8;

    @Nullable
    private Long ladderId;
    @Nullable
    private List<String> pointTitles;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;

    /**
     * pointTitles starts null while the three numbers start at 0, so a fresh instance reports the
     * key "0-0-0".
     */
    public LadderSectionInfo() {
        ladderId = 0L;
        sectionNo = 0;
        stageNo = 0;
    }

    public final @Nullable Long getLadderId() {
        return ladderId;
    }

    public final @Nullable List<String> getPointTitles() {
        return pointTitles;
    }

    // Key in the form "ladderId-stageNo-sectionNo".
    public final @NonNull String getReadKey() {
        // String concatenation writes a null part as the text "null" instead of failing, so
        // ladderId 7, stageNo 2 and a null sectionNo give "7-2-null"; equal parts always produce
        // equal keys.
        return String.valueOf(ladderId) + "-" + stageNo + "-" + sectionNo;
    }

    public final @Nullable Integer getSectionNo() {
        return sectionNo;
    }

    public final @Nullable Integer getStageNo() {
        return stageNo;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setPointTitles(@Nullable List<String> list) {
        pointTitles = list;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }
}
