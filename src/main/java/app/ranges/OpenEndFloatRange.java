/*
 * Immutable half-open interval of floats that includes start and excludes endExclusive,
 * implementing Kotlin's OpenEndRange for callers that pass boxed Number values. Membership goes
 * through inRange, and equality and hashing treat every empty range as the same value.
 */
package app.ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenEndFloatRange implements kotlin.ranges.OpenEndRange {
    public final float endExclusive;
    public final float start;

    public OpenEndFloatRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Casts to Number, so a Comparable that is not a Number throws ClassCastException.
        return inRange(((Number) comparable).floatValue());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof OpenEndFloatRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, e.g. 2f..<2f equals 5f..<1f.
        if (isEmpty() && ((OpenEndFloatRange) other).isEmpty()) {
            return true;
        }
        if (this.start != ((OpenEndFloatRange) other).start || this.endExclusive != ((OpenEndFloatRange) other).endExclusive) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // All empty ranges share -1 because equals treats them all as equal.
        if (isEmpty()) {
            return -1;
        }
        return (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endExclusive);
    }

    public boolean inRange(float value) {
        // The end is excluded: for 1f..<3f, the value 3f is rejected while 2.5f is accepted.
        return value >= this.start && value < this.endExclusive;
    }

    @Override
    public boolean isEmpty() {
        // Empty when start is not below the end, so equal bounds already give an empty range; a
        // NaN bound also makes it empty.
        return !(this.start < this.endExclusive);
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + "..<" + this.endExclusive;
    }

    private final boolean lessOrEqual(float a, float b) {
        return a <= b;
    }

    @Override
    @NotNull
    public Float getEndExclusive() {
        return Float.valueOf(this.endExclusive);
    }

    @Override
    @NotNull
    public Float getStart() {
        return Float.valueOf(this.start);
    }
}
