/*
 * Describes one point within a ladder by its ids, its level, stage, section and point numbers, a
 * title and a list of VideoItem3 entries. All fields start at zero, an empty string or a new empty
 * list. Each is read and replaced through its own accessor with no validation. The ids are Long,
 * while the position numbers are Integer.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class PointDetail {
    public static final int $stable = 8;
    @Nullable
    private Long ladderId;
    @Nullable
    private Integer levelNo;
    @Nullable
    private Long pointId;
    @Nullable
    private Integer pointNo;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;
    @Nullable
    private String title;
    /**
     * Declared as ArrayList rather than List, so setVideos needs an ArrayList and cannot take a
     * List such as one from List.of.
     */
    @Nullable
    private ArrayList<VideoItem3> videos;

    /**
     * A new instance holds 0L for both ids and 0 for every number; nothing here rejects or flags
     * these values.
     */
    public PointDetail() {
        this.ladderId = 0L;
        this.levelNo = 0;
        this.pointId = 0L;
        this.pointNo = 0;
        this.sectionNo = 0;
        this.stageNo = 0;
        this.title = "";
        this.videos = new ArrayList<>();
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    @Nullable
    public final Integer getPointNo() {
        return this.pointNo;
    }

    public final void setPointNo(@Nullable Integer pointNo) {
        this.pointNo = pointNo;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so edits through the returned list change this detail.
     */
    @Nullable
    public final ArrayList<VideoItem3> getVideos() {
        return this.videos;
    }

    public final void setVideos(@Nullable ArrayList<VideoItem3> videos) {
        this.videos = videos;
    }
}
