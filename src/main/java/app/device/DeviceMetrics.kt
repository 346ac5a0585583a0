/*
 * Holds one device's manufacturer, model and rear display metrics. Equality, hashing and the text
 * form all cover these three fields, so two instances with matching values are treated as the same
 * device.
 */
package app.device

import android.util.DisplayMetrics

class DeviceMetrics(
    val manufacturer: String,
    val model: String,
    val rearDisplayMetrics: DisplayMetrics
) {
    override fun equals(other: Any?): Boolean {
        if (other !is DeviceMetrics) {
            return false
        }
        return manufacturer == other.manufacturer &&
            model == other.model &&
            rearDisplayMetrics == other.rearDisplayMetrics
    }

    /**
     * Combines the three field hashes with the multiplier 31, over the same fields that equals
     * compares, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + rearDisplayMetrics.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceMetrics{ " +
            "Manufacturer: $manufacturer, " +
            "model: $model, " +
            "Rear display metrics: $rearDisplayMetrics }"
    }
}
