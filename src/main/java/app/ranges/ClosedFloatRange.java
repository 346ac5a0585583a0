/*
 * Immutable closed interval of floats with both bounds included, implementing Kotlin's
 * ClosedFloatingPointRange so generic callers can pass boxed Number values. Membership, emptiness
 * and the interface's ordering test all go through the primitive helpers inRange and lessOrEqual.
 */
package app.ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedFloatRange implements kotlin.ranges.ClosedFloatingPointRange {
    public final float endInclusive;
    public final float start;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Casts to Number, so a Comparable that is not a Number throws ClassCastException; the
        // value is narrowed to float before the check.
        return inRange(((Number) comparable).floatValue());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof ClosedFloatRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, e.g. 5f..1f equals 3f..2f.
        if (isEmpty() && ((ClosedFloatRange) other).isEmpty()) {
            return true;
        }
        if (this.start != ((ClosedFloatRange) other).start || this.endInclusive != ((ClosedFloatRange) other).endInclusive) {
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
        // Non-empty ranges combine the raw bit patterns of both bounds as 31 * start + end.
        return (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endInclusive);
    }

    public boolean inRange(float value) {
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
        return lessOrEqual(((Number) comparable).floatValue(), ((Number) comparable2).floatValue());
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public boolean lessOrEqual(float a, float b) {
        return a <= b;
    }

    @Override
    @NotNull
    public Float getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    @NotNull
    public Float getStart() {
        return Float.valueOf(this.start);
    }
}
