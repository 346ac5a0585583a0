/*
 * Pairs a fixed integer segmentEnd with a mutable float scale and gives them value equality,
 * hashing and Kotlin data-class style copy helpers.
 */
package app.pillar;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class Segment {

    public static final int $stable = 8;
    public float scale;
    public final int segmentEnd;

    public Segment(int segmentEnd, float scale) {
        this.segmentEnd = segmentEnd;
        this.scale = scale;
    }

    /**
     * Bit 1 of mask keeps the current segmentEnd and bit 2 keeps the current scale. Segment(5,
     * 0.5f) with arguments (8, 2f) and mask 2 gives Segment(8, 0.5f).
     */
    public static Segment copy$default(Segment segment, int segmentEnd, float scale, int mask, Object marker) {
        return segment.copy((mask & 1) != 0 ? segment.segmentEnd : segmentEnd, (mask & 2) != 0 ? segment.scale : scale);
    }

    public final int component1() {
        return segmentEnd;
    }

    public final float component2() {
        return scale;
    }

    @NonNull
    public final Segment copy(int segmentEnd, float scale) {
        return new Segment(segmentEnd, scale);
    }

    public final float getScaleRaw() {
        return scale;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment) other;
        if (segmentEnd != segment.segmentEnd) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits values used in hashCode.
        return Float.compare(scale, segment.scale) == 0;
    }

    public final int getSegmentEndRaw() {
        return segmentEnd;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public int hashCode() {
        // For segmentEnd 3 and scale 1.0f this is 93 + 1065353216 = 1065353309.
        return segmentEnd * 31 + Float.floatToIntBits(scale);
    }

    @Override
    @NonNull
    public String toString() {
        return "Segment(segmentEnd=" + segmentEnd + ", scale=" + scale + ")";
    }
}
