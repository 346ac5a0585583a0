/*
 * Holds three float triples per instance, minBounds, maxBounds and weights, plus an enabled flag,
 * and six shared presets built from them. Each preset starts from defaults (bounds {0, 0.5, 1},
 * weights {0.24, 0.52, 0.24}) and then gets two preset functions: one of the cool, warm or bright
 * functions writing maxBounds and one of the soft or muted functions writing minBounds. Builder
 * edits single slots of its own instance, and normalize rescales the positive weights to sum to 1.
 */
package ui.color;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public final class ColorWeights {

    // 设置默认cutoff
    public static final float cutoffLow = 0.26f;
    public static final float cutoffMidLow = 0.45f;
    public static final float cutoffMid = 0.55f;
    public static final float cutoffHigh = 0.74f;

    // 设置默认tone
    public static final float toneLow = 0.30F;
    public static final float toneMid = 0.50F;
    public static final float toneHigh = 0.70F;
    public static final float toneSoft = 0.30F;
    public static final float toneDeep = 0.40F;
    public static final float toneFull = 1.00F;
    public static final float tonePale = 0.35F;

    // 设置默认fade
    public static final float fadeLow = 0.24F;
    public static final float fadeMid = 0.52F;
    public static final float fadeHigh = 0.24F;

    public static final int modeOff = 0;
    public static final int modeOn = 1;
    public static final int modeAuto = 2;

    public static final int alignLeft = 0;
    public static final int alignCenter = 1;
    public static final int alignRight = 2;

    /**
     * Shared instances whose arrays are final references but writable, so changing a slot on one
     * changes it for every user of that preset.
     */
    public static final ColorWeights neutral;
    public static final ColorWeights warm;
    public static final ColorWeights cool;
    public static final ColorWeights bright;
    public static final ColorWeights soft;
    public static final ColorWeights muted;

    static {
        neutral = new ColorWeights();
        applyWarmPreset(neutral);
        applySoftPreset(neutral);

        warm = new ColorWeights();
        applyBrightPreset(warm);
        applySoftPreset(warm);

        cool = new ColorWeights();
        applyCoolPreset(cool);
        applySoftPreset(cool);

        // Example: bright gets maxBounds {0.55, 0.74, 1.0} from the warm preset and minBounds
        // {0.0, 0.30, 0.40} from the muted one.
        bright= new ColorWeights();
        applyWarmPreset(bright);
        applyMutedPreset(bright);

        soft = new ColorWeights();
        applyBrightPreset(soft);
        applyMutedPreset(soft);

        muted = new ColorWeights();
        applyCoolPreset(muted);
        applyMutedPreset(muted);

    }

    /**
     * Each preset writes only its listed slots and leaves the rest, so presets on different arrays
     * combine in either order; two writing the same slot keep the last value.
     */
    public static void applyCoolPreset(ColorWeights builder) {
        float[] maxBounds = builder.maxBounds;
        maxBounds[1] = cutoffLow;
        maxBounds[2] = cutoffMidLow;
    }

    public static void applyWarmPreset(ColorWeights builder) {
        float[] maxBounds = builder.maxBounds;
        maxBounds[0] = cutoffMid;
        maxBounds[1] = cutoffHigh;
    }

    public static void applyMutedPreset(ColorWeights builder) {
        float[] minBounds = builder.minBounds;
        minBounds[1] = toneSoft;
        minBounds[2] = toneDeep;
    }

    /**
     * Uses the tone constants, not the cutoffs, and is the only preset writing all three maxBounds
     * slots.
     */
    public static void applyBrightPreset(ColorWeights builder) {
        float[] maxBounds = builder.maxBounds;
        maxBounds[0] = toneLow;
        maxBounds[1] = toneMid;
        maxBounds[2] = toneHigh;
    }

    public static void applySoftPreset(ColorWeights builder) {
        float[] minBounds = builder.minBounds;
        minBounds[0] = tonePale;
        minBounds[1] = toneFull;
    }

    /**
     * Needs an array of at least three elements and writes only the first three.
     */
    public static void fillDefault(float[] values) {
        values[0] = 0.0f;
        values[1] = 0.5f;
        values[2] = 1.0f;
    }

    public final float[] minBounds;
    public final float[] maxBounds;
    public final float[] weights;
    public boolean enabled;

    /**
     * Wraps one ColorWeights, fresh or copied, and each setter writes a single slot of it in
     * place.
     */
    public static final class Builder {

        public final ColorWeights colorWeights;

        public Builder() {
            this.colorWeights = new ColorWeights();
        }

        public Builder(@NonNull ColorWeights source) {
            this.colorWeights = new ColorWeights(source);
        }

        /**
         * Returns the wrapped instance itself, so setters called on the builder after build still
         * change the object that was returned.
         */
        public @NonNull ColorWeights build() {
            return colorWeights;
        }

        // 设置开关
        public @NonNull Builder setEnabled(boolean enabled) {
            colorWeights.enabled = enabled;
            return this;
        }

        // region 设置fade

        public @NonNull Builder setWeightMid(@FloatRange(from = 0.0) float fade) {
            // The @FloatRange annotations are lint hints only; no setter clamps or checks its
            // argument.
            colorWeights.weights[1] = fade;
            return this;
        }

        // endregion

        // region 设置tone

        public @NonNull Builder setMaxBlue(@FloatRange(from = 0.0, to = 1.0) float tone) {
            colorWeights.maxBounds[2] = tone;
            return this;
        }

        public @NonNull Builder setMaxRed(@FloatRange(from = 0.0, to = 1.0) float tone) {
            colorWeights.minBounds[2] = tone;
            return this;
        }

        public @NonNull Builder setWeightBlue(@FloatRange(from = 0.0, to = 1.0) float tone) {
            colorWeights.maxBounds[0] = tone;
            return this;
        }

        public @NonNull Builder setWeightRed(@FloatRange(from = 0.0, to = 1.0) float tone) {
            colorWeights.minBounds[0] = tone;
            return this;
        }

        // endregion

        public @NonNull Builder setWeightGreenTop(@FloatRange(from = 0.0) float cutoff) {
            colorWeights.weights[2] = cutoff;
            return this;
        }

        public @NonNull Builder setWeightGreenLow(@FloatRange(from = 0.0) float cutoff) {
            colorWeights.weights[0] = cutoff;
            return this;
        }

        public @NonNull Builder setMaxGreen(@FloatRange(from = 0.0, to = 1.0) float tone) {
            colorWeights.maxBounds[1] = tone;
            return this;
        }

        public @NonNull Builder setMinGreen(@FloatRange(from = 0.0, to = 1.0) float tone) {
            colorWeights.minBounds[1] = tone;
            return this;
        }
    }

    public ColorWeights() {
        minBounds = new float[3];
        maxBounds = new float[3];
        weights = new float[3];

        enabled = true;

        fillDefault(minBounds);
        fillDefault(maxBounds);

        resetWeights();
    }

    /**
     * Copies all three arrays element by element, so later edits to either object do not reach the
     * other; enabled is set to true rather than taken from source.
     */
    public ColorWeights(@NonNull ColorWeights source) {
        minBounds = new float[3];
        maxBounds = new float[3];
        weights = new float[3];

        enabled = true;

        System.arraycopy(source.minBounds, 0, minBounds, 0, minBounds.length);
        System.arraycopy(source.maxBounds, 0, maxBounds, 0, maxBounds.length);
        System.arraycopy(source.weights, 0, weights, 0, weights.length);
    }

    public float getWeightMid() {
        return weights[1];
    }
    public @FloatRange(from = 0.0, to = 1.0) float getMaxBlue() {
        return maxBounds[2];
    }

    public @FloatRange(from = 0.0, to = 1.0) float getMaxRed() {
        return minBounds[2];
    }

    public @FloatRange(from = 0.0, to = 1.0) float getMinBlue() {
        return maxBounds[0];
    }

    public @FloatRange(from = 0.0, to = 1.0) float getMinRed() {
        return minBounds[0];
    }

    public float getWeightBlue() {
        return weights[2];
    }

    public float getWeightRed() {
        return weights[0];
    }

    public @FloatRange(from = 0.0, to = 1.0) float getMaxGreen() {
        return maxBounds[1];
    }

    public @FloatRange(from = 0.0, to = 1.0) float getMinGreen() {
        return minBounds[1];
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Divides each positive weight by the sum of the positive weights and leaves zero and negative
     * ones untouched. Example: {0.5, 1.5, -1} sums to 2.0 and becomes {0.25, 0.75, -1}.
     */
    public void normalize() {
        float sum = 0.0F;
        for (float weight : weights) {
            if (weight > 0.0F) {
                sum += weight;
            }
        }
        // With no positive weight there is nothing to scale, and returning early avoids dividing
        // by zero.
        if (sum == 0.0F) {
            return;
        }
        for (int i = 0; i < weights.length; i++) {
            float weight = weights[i];
            if (weight > 0.0F) {
                weights[i] = weight / sum;
            }
        }
    }

    /**
     * Restores the fade defaults 0.24, 0.52 and 0.24, which add up to 1.0, so normalize then
     * leaves them unchanged up to float rounding.
     */
    public final void resetWeights() {
        weights[0] = ColorWeights.fadeLow;
        weights[1] = ColorWeights.fadeMid;
        weights[2] = ColorWeights.fadeHigh;
    }
}
