/*
 * Holds one card's icon, name, pick flag and pick time, with one getter and one setter for each
 * field. Each field starts as an empty string or false, but every setter accepts null, so readers
 * must still handle null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CardItem2 {
    public static final int $stable = 8;

    @Nullable
    private String cardIcon = "";

    @Nullable
    private String cardName = "";

    /**
     * A boxed Boolean that can be set to null, so unboxing it without a check throws
     * NullPointerException.
     */
    @Nullable
    private Boolean pick = false;

    @Nullable
    private String pickTime = "";

    @Nullable
    public final String getCardIcon() {
        return this.cardIcon;
    }

    @Nullable
    public final String getCardName() {
        return this.cardName;
    }

    @Nullable
    public final Boolean getPick() {
        return this.pick;
    }

    @Nullable
    public final String getPickTime() {
        return this.pickTime;
    }

    public final void setCardIcon(@Nullable String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public final void setCardName(@Nullable String cardName) {
        this.cardName = cardName;
    }

    public final void setPick(@Nullable Boolean pick) {
        this.pick = pick;
    }

    public final void setPickTime(@Nullable String pickTime) {
        this.pickTime = pickTime;
    }
}
