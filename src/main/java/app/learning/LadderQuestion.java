/*
 * Holds a ladder id and a question id, both boxed Longs that start at 0L and become null only if
 * set to null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderQuestion {
    public static final int $stable = 8;

    @Nullable
    private Long ladderId = 0L;

    @Nullable
    private Long questionId = 0L;

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Long getQuestionId() {
        return this.questionId;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setQuestionId(@Nullable Long questionId) {
        this.questionId = questionId;
    }
}
