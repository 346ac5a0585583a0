/*
 * Mutable pair of top and bottom integers with value-based equals, hashCode and toString, plus
 * copy helpers and componentN accessors in Kotlin data-class form.
 */
package app.pillar;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CakeFragment {

    public static final int $stable = 8;
    public int bottom;
    public int top;

    public CakeFragment(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Bit 1 of mask keeps the receiver's top and bit 2 keeps its bottom. For (2, 7) with arguments
     * (9, 4) and mask 1, the result is (2, 4).
     */
    public static CakeFragment copy$default(CakeFragment cakeFragment, int top, int bottom, int mask, Object marker) {
        return cakeFragment.copy((mask & 1) != 0 ? cakeFragment.top : top, (mask & 2) != 0 ? cakeFragment.bottom : bottom);
    }

    public final int component1() {
        return top;
    }

    public final int component2() {
        return bottom;
    }

    @NonNull
    public final CakeFragment copy(int top, int bottom) {
        return new CakeFragment(top, bottom);
    }

    public final int getBottomEdge() {
        return bottom;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CakeFragment)) {
            return false;
        }
        CakeFragment cakeFragment = (CakeFragment) other;
        if (top != cakeFragment.top) {
            return false;
        }
        return bottom == cakeFragment.bottom;
    }

    public final int getTopEdge() {
        return top;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    @Override
    public int hashCode() {
        // For top 2 and bottom 7 this yields 69, and large values wrap on int overflow. Both
        // fields are settable, so changing one after storing the object in a hash-based collection
        // changes its hash.
        return top * 31 + bottom;
    }

    @Override
    @NonNull
    public String toString() {
        return "CakeFragment(top=" + top + ", bottom=" + bottom + ")";
    }
}
