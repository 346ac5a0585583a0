/*
 * Collects the fields of a question: an ask type, ladder and point ids, text content and a list of
 * image strings. Every field defaults to zero, an empty string or a new empty list, and the
 * accessors pass values through unchanged.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class AskQuestionRequest {
    public static final int $stable = 8;
    @Nullable
    private Integer askType;
    @Nullable
    private Long ladderId;
    @Nullable
    private Long pointId;
    @Nullable
    private String questionContent;
    /**
     * Starts as a fresh ArrayList for each instance, so adding to the list returned by
     * getQuestionImgs changes this request and no other.
     */
    @Nullable
    private List<String> questionImgs;

    public AskQuestionRequest() {
        this.askType = 0;
        this.ladderId = 0L;
        this.pointId = 0L;
        this.questionContent = "";
        this.questionImgs = new ArrayList<>();
    }

    @Nullable
    public final Integer getAskType() {
        return this.askType;
    }

    public final void setAskType(@Nullable Integer askType) {
        this.askType = askType;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    @Nullable
    public final String getQuestionContent() {
        return this.questionContent;
    }

    public final void setQuestionContent(@Nullable String questionContent) {
        this.questionContent = questionContent;
    }

    @Nullable
    public final List<String> getQuestionImgs() {
        return this.questionImgs;
    }

    /**
     * Stores the caller's list reference as is, with no copy; later changes to that list show up
     * in this request.
     */
    public final void setQuestionImgs(@Nullable List<String> questionImgs) {
        this.questionImgs = questionImgs;
    }
}
