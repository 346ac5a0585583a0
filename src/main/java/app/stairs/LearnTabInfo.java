/*
 * Groups an AskEntry and a PracticeEntry for one learn tab.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LearnTabInfo {
    public static final int $stable = 8;
    /**
     * No constructor sets these fields, so both start null, unlike the types here that fill
     * defaults; callers must null-check before reading through them.
     */
    @Nullable
    private AskEntry ask;
    @Nullable
    private PracticeEntry practice;

    @Nullable
    public final AskEntry getAsk() {
        return this.ask;
    }

    public final void setAsk(@Nullable AskEntry ask) {
        this.ask = ask;
    }

    @Nullable
    public final PracticeEntry getPractice() {
        return this.practice;
    }

    public final void setPractice(@Nullable PracticeEntry practice) {
        this.practice = practice;
    }
}
