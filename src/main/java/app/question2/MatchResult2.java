/*
 * Holds the outcome of a match: a flag, a score, a maximum length and a list of right indices. The
 * constructor sets the flag to false and both numbers to 0, so these read non-null until a setter
 * stores null. The index list starts as null.
 */
package app.question2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MatchResult2 {
    public static final int $stable = 8;
    @Nullable
    private Boolean matchResult;
    @Nullable
    private Integer score;
    @Nullable
    private Integer maxLength;
    /**
     * Left null by the constructor, so readers must handle a missing list.
     */
    @Nullable
    private List<Integer> rightIndexArray;

    @Nullable
    public final Boolean getMatchResult() {
        return this.matchResult;
    }

    @Nullable
    public final Integer getMaxLength() {
        return this.maxLength;
    }

    @Nullable
    public final List<Integer> getRightIndexArray() {
        return this.rightIndexArray;
    }

    @Nullable
    public final Integer getScore() {
        return this.score;
    }

    public final void setMatchResult(@Nullable Boolean matchResult) {
        this.matchResult = matchResult;
    }

    public final void setMaxLength(@Nullable Integer maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * The list is stored by reference, so later changes to it show through the getter.
     */
    public final void setRightIndexArray(@Nullable List<Integer> rightIndexArray) {
        this.rightIndexArray = rightIndexArray;
    }

    public final void setScore(@Nullable Integer score) {
        this.score = score;
    }

    public MatchResult2() {
        super();
        this.matchResult = false;
        // One boxed zero is shared by score and maxLength, which is harmless because Integer
        // values cannot be changed.
        Integer zero = Integer.valueOf(0);
        this.score = zero;
        this.maxLength = zero;
    }
}
