/*
 * Holds one ladder level: a name, a ladder id and a list of CardItem2 cards. The name and id start
 * as an empty string and 0, but the card list starts null.
 */
package app.learning;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderLevel {
    public static final int $stable = 8;

    @Nullable
    private String levelName = "";

    @Nullable
    private Long ladderId = 0L;

    /**
     * Starts null rather than empty, so code that loops over getCardList must check for null
     * first.
     */
    @Nullable
    private List<CardItem2> cardList;

    @Nullable
    public final List<CardItem2> getCardList() {
        return this.cardList;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final String getLevelName() {
        return this.levelName;
    }

    public final void setCardList(@Nullable List<CardItem2> cardList) {
        this.cardList = cardList;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelName(@Nullable String levelName) {
        this.levelName = levelName;
    }
}
