package app.question2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.l_2;

/**
 * Match outcome with score, maximum length and right indices.
 */
@StabilityInferred(parameters = 0)
public final class MatchResult2 {
    public static final int $stable = 8;
    @l_2
    private Boolean matchResult;
    @l_2
    private Integer score;
    @l_2
    private Integer maxLength;
    @l_2
    private List<Integer> rightIndexArray;

    @l_2
    public final Boolean getMatchResult() {
        return this.matchResult;
    }

    @l_2
    public final Integer getMaxLength() {
        return this.maxLength;
    }

    @l_2
    public final List<Integer> getRightIndexArray() {
        return this.rightIndexArray;
    }

    @l_2
    public final Integer getScore() {
        return this.score;
    }

    public final void setMatchResult(@l_2 Boolean matchResult) {
        this.matchResult = matchResult;
    }

    public final void setMaxLength(@l_2 Integer maxLength) {
        this.maxLength = maxLength;
    }

    public final void setRightIndexArray(@l_2 List<Integer> rightIndexArray) {
        this.rightIndexArray = rightIndexArray;
    }

    public final void setScore(@l_2 Integer score) {
        this.score = score;
    }

    /**
     * The flag starts false and the counts start at 0. rightIndexArray stays null until set.
     */
    public MatchResult2() {
        super();
        this.matchResult = false;
        Integer zero = Integer.valueOf(0);
        this.score = zero;
        this.maxLength = zero;
    }
}
