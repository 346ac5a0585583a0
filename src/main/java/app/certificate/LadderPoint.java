/*
 * Mutable holder for one point's ids, position numbers, title, subject string and list of TaskItem
 * entries. The constructor and one field initializer give every field a non-null default. The
 * setters overwrite fields without checks, so null appears only when a caller passes it in.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class LadderPoint {

    public static final int $stable = 8;
    @Nullable
    private List<TaskItem> actionStateList;
    /**
     * Set by its initializer rather than the constructor; field initializers run before the
     * constructor body, so belongSubject is already "" when the constructor starts.
     */
    @Nullable
    private String belongSubject = "";
    @Nullable
    private Long ladderId;
    @Nullable
    private Integer levelNo;
    @Nullable
    private Long pointId;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer sortNo;
    @Nullable
    private Integer stageNo;
    @Nullable
    private String title;

    /**
     * After construction ladderId and pointId are 0, levelNo, sectionNo, sortNo and stageNo are 0,
     * and title is "", so the numeric getters return 0 rather than null on a new point.
     */
    public LadderPoint() {
        // The same boxed Long and Integer instances are shared across fields; boxed values are
        // immutable, so setting one field never affects another.
        Long zeroId = 0L;
        this.ladderId = zeroId;
        Integer zero = 0;
        this.levelNo = zero;
        this.pointId = zeroId;
        this.sectionNo = zero;
        this.sortNo = zero;
        this.stageNo = zero;
        this.title = "";
        // Each instance gets its own empty ArrayList, so points made by this constructor never
        // share an action list; setActionStateList later replaces it with the caller's reference.
        this.actionStateList = new ArrayList<TaskItem>();
    }

    @Nullable
    public final List<TaskItem> getActionStateList() {
        return this.actionStateList;
    }

    @Nullable
    public final String getBelongSubject() {
        return this.belongSubject;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getSortNo() {
        return this.sortNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setActionStateList(@Nullable List<TaskItem> actionStateList) {
        this.actionStateList = actionStateList;
    }

    public final void setBelongSubject(@Nullable String belongSubject) {
        this.belongSubject = belongSubject;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setSortNo(@Nullable Integer sortNo) {
        this.sortNo = sortNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }


}
