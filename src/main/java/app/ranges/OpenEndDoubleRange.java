/*
 * Immutable half-open interval of doubles that includes start and excludes endExclusive,
 * implementing Kotlin's OpenEndRange for callers that pass boxed Number values. Membership goes
 * through inRange, and equality and hashing treat every empty range as the same value.
 */
package app.ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenEndDoubleRange implements kotlin.ranges.OpenEndRange {
    public final double endExclusive;
    public final double start;

    public OpenEndDoubleRange(double start, double endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Casts to Number, so a Comparable that is not a Number throws ClassCastException.
        return inRange(((Number) comparable).doubleValue());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof OpenEndDoubleRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, e.g. 2.0..<2.0 equals 5.0..<1.0.
        if (isEmpty() && ((OpenEndDoubleRange) other).isEmpty()) {
            return true;
        }
        if (this.start != ((OpenEndDoubleRange) other).start || this.endExclusive != ((OpenEndDoubleRange) other).endExclusive) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // All empty ranges share -1 because equals treats them all as equal.
            return -1;
        }
        return (Double.hashCode(this.start) * 31) + Double.hashCode(this.endExclusive);
    }

    public boolean inRange(double value) {
        // The end is excluded: for 1.0..<3.0, the value 3.0 is rejected while 2.5 is accepted.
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

    private final boolean lessOrEqual(double a, double b) {
        return a <= b;
    }

    @Override
    @NotNull
    public Double getEndExclusive() {
        return Double.valueOf(this.endExclusive);
    }

    @Override
    @NotNull
    public Double getStart() {
        return Double.valueOf(this.start);
    }
}
