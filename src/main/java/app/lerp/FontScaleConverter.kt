package app.lerp

import androidx.annotation.RestrictTo
import annotations.PropertyMarker
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Converts lengths between SP and DP by linear interpolation over a table of paired
 * sample values ([fromSpValues] and [toDpValues]). Values beyond the last sample are
 * extrapolated with the ratio of the last pair; negative values keep their sign.
 *
 * @see FloatConverter
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class FontScaleConverter @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    @property:PropertyMarker val fromSpValues: FloatArray,
    @property:PropertyMarker val toDpValues: FloatArray
) : FloatConverter {

    init {
        // interpolate reads the last sample, so empty tables are rejected. Both arrays are
        // binary-searched and must be ascending.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * Converts a DP length to the matching SP length.
     */
    override fun forward(value: Float): Float = interpolate(value, toDpValues, fromSpValues)

    /**
     * Converts an SP length to the matching DP length.
     */
    override fun inverse(value: Float): Float = interpolate(value, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        val otherFontScaleConverter = other as? FontScaleConverter ?: return false

        // FloatArray equality is by reference, so equality and hash compare array contents
        // instead.
        return Arrays.equals(fromSpValues, otherFontScaleConverter.fromSpValues) &&
            Arrays.equals(toDpValues, otherFontScaleConverter.toDpValues)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + Arrays.toString(fromSpValues) +
            ", toDpValues=" + Arrays.toString(toDpValues) +
            '}'
    }

    companion object Interpolator2 {

        /**
         * Maps [animatorValue] from the sample points in [fromValues] onto the matching
         * points in [toValues] by linear interpolation, keeping the sign of the input.
         * Below the first sample it interpolates from zero; past the last sample it
         * extrapolates with the ratio of the last pair.
         */
        private fun interpolate(
            animatorValue: Float,
            fromValues: FloatArray,
            toValues: FloatArray
        ): Float {
            val posValue = abs(animatorValue)
            // sign is 0 for an input of 0, so 0 maps to 0 whatever the tables hold.
            val sign = sign(animatorValue)

            val index = fromValues.binarySearch(posValue)
            return if (index >= 0) {
                // Exact match: use the paired value.
                sign * toValues[index]
            } else {
                val offset = index + 1
                // binarySearch returns -(insertion point) - 1 when absent. For samples [8, 10, 12]
                // and 9 it returns -2, giving insertionIdx 1, the slot between 8 and 10.
                val insertionIdx: Int = (-offset);
                // Otherwise, interpolate between the two nearest values.
                if (insertionIdx - 1 >= fromValues.size - 1) {
                    // The value is farther away than the last value in the range. Use the last pair to
                    // perform extrapolation.
                    if (fromValues[fromValues.size - 1] == 0f) {
                        // A zero last sample would make the ratio divide by zero.
                        0f
                    } else {
                        // animatorValue keeps its own sign here, so sign is not multiplied in
                        // again.
                        animatorValue * (toValues[fromValues.size - 1] /
                            fromValues[fromValues.size - 1])
                    }
                } else {
                    // Interpolate between two values
                    val xMin: Float
                    val xMax: Float
                    val yMin: Float
                    val yMax: Float
                    // insertionIdx 0 means the value lies below the first sample, so the origin
                    // serves as the lower pair.
                    if (insertionIdx - 1 == -1) {
                        // Below the first value: interpolate from zero.
                        xMin = 0f
                        xMax = fromValues[0]
                        yMin = 0f
                        yMax = toValues[0]
                    } else {
                        xMin = fromValues[insertionIdx - 1]
                        xMax = fromValues[insertionIdx]
                        yMin = toValues[insertionIdx - 1]
                        yMax = toValues[insertionIdx]
                    }
                    sign * LerpUtils.instance.mapClamped(yMin, yMax, xMin, xMax, posValue)
                }
            }
        }
    }
}
