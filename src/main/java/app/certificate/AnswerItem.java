/*
 * Mutable holder for one answer entry: ids, level, section and stage numbers, a link, question
 * text and a status, each a boxed nullable value with a plain getter and setter that does no
 * checks. The field initialisers and the constructor give every field a non-null start, numbers
 * zero and strings empty. A new instance therefore never returns null until a setter stores one.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AnswerItem {

    public final static int $stable = 8;

    @Nullable
    private Long answerId;
    @Nullable
    private Long ladderId;
    @Nullable
    private Integer levelNo;
    /**
     * Starts as the empty string rather than null, but setLinkUrl accepts null, and after that
     * this getter returns null.
     */
    @Nullable
    private String linkUrl = "";
    @Nullable
    private String questionContent = "";
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;
    @Nullable
    private Integer status;

    /**
     * Sets both Long ids to one shared boxed 0L and all four Integer fields to one shared boxed 0.
     * Sharing is harmless because Long and Integer are immutable.
     */
    public AnswerItem() {
        Long zero = 0L;
        this.ladderId = zero;
        this.answerId = zero;
        Integer num = 0;
        this.levelNo = num;
        this.sectionNo = num;
        this.stageNo = num;
        this.status = num;
    }

    @Nullable
    public final Long getAnswerId() {
        return this.answerId;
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
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getQuestionContent() {
        return this.questionContent;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final void setAnswerId(@Nullable Long answerId) {
        this.answerId = answerId;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setQuestionContent(@Nullable String questionContent) {
        this.questionContent = questionContent;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }
}
