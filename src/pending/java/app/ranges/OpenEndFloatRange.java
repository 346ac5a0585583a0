package app.ranges;

import app.annotation2.k_2;
import app.annotation2.l_2;

public final class OpenEndFloatRange implements OpenEndFloatingRange {
    public final float endExclusive;
    public final float start;

    public OpenEndFloatRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        return inRange(((Number) comparable).floatValue());
    }

    @Override
    public boolean equals(@l_2 Object other) {
        if (!(other instanceof OpenEndFloatRange)) {
            return false;
        }
        // Every empty range equals every other, whatever its bounds; hashCode returns -1 for all
        // of them to keep equal objects hashing alike.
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
        if (isEmpty()) {
            return -1;
        }
        return (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endExclusive);
    }

    public boolean inRange(float value) {
        // The end is excluded: 1f..<2f holds 1f but not 2f.
        return value >= this.start && value < this.endExclusive;
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated < so that a NaN bound also counts as empty; start == endExclusive
        // is empty too.
        return !(this.start < this.endExclusive);
    }

    @Override
    @k_2
    public String toString() {
        return this.start + "..<" + this.endExclusive;
    }

    private final boolean lessOrEqual(float a, float b) {
        return a <= b;
    }

    @Override
    @k_2
    public Float getEndExclusive() {
        return Float.valueOf(this.endExclusive);
    }

    @Override
    @k_2
    public Float getStart() {
        return Float.valueOf(this.start);
    }
}
