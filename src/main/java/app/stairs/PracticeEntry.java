/*
 * Holds the practice entry state: a practice flag, a link URL and an integer reply status,
 * defaulting to false, an empty string and 0.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PracticeEntry {
    public static final int $stable = 8;
    @Nullable
    private Boolean hasPractice;
    @Nullable
    private String linkUrlOfPractice;
    /**
     * replyStatus is an unbounded Integer here; this code assigns no meaning to particular values,
     * and the setter accepts null.
     */
    @Nullable
    private Integer replyStatus;

    public PracticeEntry() {
        this.hasPractice = false;
        this.linkUrlOfPractice = "";
        this.replyStatus = 0;
    }

    /**
     * Returns the boxed Boolean, which can be null after setHasPractice(null), so test it with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @Nullable
    public final Boolean getHasPractice() {
        return this.hasPractice;
    }

    public final void setHasPractice(@Nullable Boolean hasPractice) {
        this.hasPractice = hasPractice;
    }

    @Nullable
    public final String getLinkUrlOfPractice() {
        return this.linkUrlOfPractice;
    }

    public final void setLinkUrlOfPractice(@Nullable String linkUrlOfPractice) {
        this.linkUrlOfPractice = linkUrlOfPractice;
    }

    @Nullable
    public final Integer getReplyStatus() {
        return this.replyStatus;
    }

    public final void setReplyStatus(@Nullable Integer replyStatus) {
        this.replyStatus = replyStatus;
    }
}
