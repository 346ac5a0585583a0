/*
 * Holds the ask entry state: a nullable flag for a new reply and a link URL, each with a plain
 * getter and setter.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AskEntry {
    public static final int $stable = 8;
    @Nullable
    private Boolean hasNewReply;
    @Nullable
    private String linkUrlOfAsk;

    /**
     * Starts with false and an empty string, so readers get values instead of null until a setter
     * stores one; the setters still accept null.
     */
    public AskEntry() {
        this.hasNewReply = false;
        this.linkUrlOfAsk = "";
    }

    @Nullable
    public final Boolean getHasNewReply() {
        return this.hasNewReply;
    }

    public final void setHasNewReply(@Nullable Boolean hasNewReply) {
        this.hasNewReply = hasNewReply;
    }

    @Nullable
    public final String getLinkUrlOfAsk() {
        return this.linkUrlOfAsk;
    }

    public final void setLinkUrlOfAsk(@Nullable String linkUrlOfAsk) {
        this.linkUrlOfAsk = linkUrlOfAsk;
    }
}
