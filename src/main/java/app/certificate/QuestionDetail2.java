/*
 * Carries a question's ladder id, its level, section and stage numbers, its text content, an image
 * list and a voice string. All fields are nullable with plain accessors, but construction gives
 * each a non-null start: zeros, empty strings and an empty list.
 */
package app.certificate;

import java.util.ArrayList;
import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class QuestionDetail2 {

    public final static int $stable = 8;

    /**
     * ladderId gets 0L from its initialiser here, while AnswerItem sets its ladderId in the
     * constructor; a new instance reads the same value either way.
     */
    @Nullable
    private Long ladderId = 0L;
    @Nullable
    private Integer levelNo;
    @Nullable
    private String questionContent = "";
    @Nullable
    private List<String> questionImgs;
    @Nullable
    private String questionVoice = "";
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;

    public QuestionDetail2() {
        Integer num = 0;
        this.levelNo = num;
        // A fresh ArrayList means getQuestionImgs returns an empty, modifiable list on a new
        // instance. Callers can iterate it or add images without a null check until
        // setQuestionImgs replaces it, possibly with null.
        this.questionImgs = new ArrayList<>();
        this.sectionNo = num;
        this.stageNo = num;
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
    public final String getQuestionContent() {
        return this.questionContent;
    }

    @Nullable
    public final List<String> getQuestionImgs() {
        return this.questionImgs;
    }

    @Nullable
    public final String getQuestionVoice() {
        return this.questionVoice;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setQuestionContent(@Nullable String questionContent) {
        this.questionContent = questionContent;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * through getQuestionImgs.
     */
    public final void setQuestionImgs(@Nullable List<String> questionImgs) {
        this.questionImgs = questionImgs;
    }

    public final void setQuestionVoice(@Nullable String questionVoice) {
        this.questionVoice = questionVoice;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }
}
