/*
 * Looks up rear display metrics in a fixed in-memory list of known devices. Both methods match
 * manufacturer and model the same way, so isKnownDevice is true exactly when findMetrics returns
 * non-null.
 */
package app.device

import android.util.DisplayMetrics
import java.util.Locale

internal object DeviceMetricsRegistry {

    private val KNOWN_DEVICES: List<DeviceMetrics> = listOf(
        DeviceMetrics("google", "pixel fold",
            DisplayMetrics().apply {
                widthPixels = 1080
                heightPixels = 2092
                density = 2.625f
                densityDpi = 420
            }
        )
    )

    fun findMetrics(manufacturer: String, model: String): DisplayMetrics? {
        val foundDevice = KNOWN_DEVICES.find {
            // Only the arguments are lowercased, with Locale.US so results do not depend on the
            // device locale, so list entries must be stored lowercase; "Google", "Pixel Fold"
            // matches the single entry.
            it.manufacturer == manufacturer.lowercase(Locale.US) &&
                it.model == model.lowercase(Locale.US)
        }
        return foundDevice?.rearDisplayMetrics
    }

    fun isKnownDevice(manufacturer: String, model: String): Boolean {
        return KNOWN_DEVICES.any {
            it.manufacturer == manufacturer.lowercase(Locale.US) &&
                it.model == model.lowercase(Locale.US)
        }
    }
}
