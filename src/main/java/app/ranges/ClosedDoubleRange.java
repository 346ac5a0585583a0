/*
 * Immutable closed interval of doubles with both bounds included, implementing Kotlin's
 * ClosedFloatingPointRange so generic callers can pass boxed Number values. Membership, emptiness
 * and the interface's ordering test all go through the primitive helpers inRange and lessOrEqual.
 */
package app.ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedDoubleRange implements kotlin.ranges.ClosedFloatingPointRange {
    public final double endInclusive;
    public final double start;

    public ClosedDoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Casts to Number, so a Comparable that is not a Number throws ClassCastException;
        // lessThanOrEquals casts the same way.
        return inRange(((Number) comparable).doubleValue());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof ClosedDoubleRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, e.g. 5.0..1.0 equals 3.0..2.0.
        if (isEmpty() && ((ClosedDoubleRange) other).isEmpty()) {
            return true;
        }
        if (this.start != ((ClosedDoubleRange) other).start || this.endInclusive != ((ClosedDoubleRange) other).endInclusive) {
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
        return (Double.hashCode(this.start) * 31) + Double.hashCode(this.endInclusive);
    }

    public boolean inRange(double value) {
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public boolean isEmpty() {
        // Empty when start exceeds end or either bound is NaN, since every comparison with NaN is
        // false.
        return !lessOrEqual(this.start, this.endInclusive);
    }

    @Override
    public boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        return lessOrEqual(((Number) comparable).doubleValue(), ((Number) comparable2).doubleValue());
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public boolean lessOrEqual(double a, double b) {
        return a <= b;
    }

    @Override
    @NotNull
    public Double getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    @Override
    @NotNull
    public Double getStart() {
        return Double.valueOf(this.start);
    }
}
