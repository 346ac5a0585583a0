/*
 * Carries only Compose stability metadata and a $stable constant of 0.
 */
package app.mivenia;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
    public static final int $stable = 0;
}
