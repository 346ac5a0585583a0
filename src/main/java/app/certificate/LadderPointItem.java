/*
 * Describes one point within a ladder: its ids, level, section and stage numbers, sort number,
 * title, link, publish date and a reply status. Each field is a nullable box with a matching
 * getter and setter. The constructor and the initialisers give every field a non-null start, so a
 * new instance reads as zeros and empty strings rather than nulls.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LadderPointItem {

    public final static int $stable = 8;

    /**
     * The ids here are Integer, while AnswerItem and LikeRecord keep ladderId as Long, so copying
     * a ladder id between these types needs a conversion.
     */
    @Nullable
    private Integer ladderId;
    @Nullable
    private Integer levelNo;
    @Nullable
    private String linkUrl = "";
    @Nullable
    private Integer pointId;
    @Nullable
    private Integer pointSortNo;
    @Nullable
    private String pointTitle = "";
    @Nullable
    private Integer practiceId;
    @Nullable
    private Integer replyStatus;
    /**
     * publishDate is kept as a String, not a date type, so no parsing or format check happens when
     * it is set.
     */
    @Nullable
    private String publishDate = "";
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;

    /**
     * All eight Integer fields share one boxed 0. The three String fields get their empty defaults
     * from their initialisers, which run before this body.
     */
    public LadderPointItem() {
        Integer num = 0;
        this.ladderId = num;
        this.levelNo = num;
        this.pointId = num;
        this.pointSortNo = num;
        this.practiceId = num;
        this.replyStatus = num;
        this.sectionNo = num;
        this.stageNo = num;
    }

    @Nullable
    public final Integer getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Integer getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getPointSortNo() {
        return this.pointSortNo;
    }

    @Nullable
    public final String getPointTitle() {
        return this.pointTitle;
    }

    @Nullable
    public final Integer getPracticeId() {
        return this.practiceId;
    }

    @Nullable
    public final String getPublishDate() {
        return this.publishDate;
    }

    @Nullable
    public final Integer getReplyStatus() {
        return this.replyStatus;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    public final void setLadderId(@Nullable Integer ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setPointId(@Nullable Integer pointId) {
        this.pointId = pointId;
    }

    public final void setPointSortNo(@Nullable Integer pointSortNo) {
        this.pointSortNo = pointSortNo;
    }

    public final void setPointTitle(@Nullable String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public final void setPracticeId(@Nullable Integer practiceId) {
        this.practiceId = practiceId;
    }

    public final void setPublishDate(@Nullable String publishDate) {
        this.publishDate = publishDate;
    }

    public final void setReplyStatus(@Nullable Integer replyStatus) {
        this.replyStatus = replyStatus;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }
}
