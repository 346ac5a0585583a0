/*
 * Linear interpolation helpers on one shared instance: lerp maps a fraction into a range,
 * inverseLerp maps a value back to a fraction, and mapClamped chains the two to remap between
 * ranges.
 */
package app.lerp;

import androidx.annotation.RestrictTo;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@RestrictTo({RestrictTo.Scope.LIBRARY})
@StabilityInferred(parameters = 1)
public final class LerpUtils {
    public static final int $stable = 0;
    @NotNull
    public static final LerpUtils instance = new LerpUtils();

    // Example: mapping 15 from 10..20 onto 0..100 gives fraction 0.5 and result 50; input 25 gives
    // fraction 1.5, clamped to 1, so 100. An empty input range gives fraction 0 and returns
    // outStart.
    public final float mapClamped(float outStart, float outStop, float inStart, float inStop, float value) {
        return lerp(outStart, outStop, Math.max(0.0f, Math.min(1.0f, inverseLerp(inStart, inStop, value))));
    }

    public final float lerp(float start, float stop, float fraction) {
        return start + (fraction * (stop - start));
    }

    // An empty range yields 0.
    public final float inverseLerp(float start, float stop, float value) {
        return start == stop ? 0.0f : (value - start) / (stop - start);
    }
}
