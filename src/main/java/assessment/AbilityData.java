/*
 * Holds one mutable record of nullable fields, each read and written through a plain getter and
 * setter pair with no checks or derived values. Every field starts null.
 */
package assessment;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class AbilityData {
    public static final int $stable = 8;

    @Nullable
    private String analysis;

    /**
     * Nothing here compares ratio against maxRatio, so either one can be set, left null or exceed
     * the other on its own.
     */
    @Nullable
    private Double maxRatio;

    @Nullable
    private Double ratio;

    @Nullable
    private String type;

    @Nullable
    public final String getAnalysis() {
        return this.analysis;
    }

    @Nullable
    public final Double getMaxRatio() {
        return this.maxRatio;
    }

    @Nullable
    public final Double getRatio() {
        return this.ratio;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setAnalysis(@Nullable String analysis) {
        this.analysis = analysis;
    }

    public final void setMaxRatio(@Nullable Double maxRatio) {
        this.maxRatio = maxRatio;
    }

    public final void setRatio(@Nullable Double ratio) {
        this.ratio = ratio;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
