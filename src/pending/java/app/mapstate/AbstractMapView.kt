/*
 * Saves and restores a map state in preferences under a name built from the caller's prefix.
 * Saving builds a new state, lets the implementer fill it, and then stores it. Restoring passes
 * the loaded state to applyState.
 */
package app.mapstate

import androidx.annotation.MainThread
import app.util.PrefsUtils
import com.brimemex.dls.marble.moudle.timemap.map.helper.mapbase.AbstractMapState

interface AbstractMapView {

    /** Fills [state] before it is persisted. */
    fun applyMapState(state: AbstractMapState)

    @MainThread
    fun restoreFromStorage(prefix: String) {
        // The preferences name and key must match persistToStorage. The cast allows null, which
        // reaches applyState.
        applyState(PrefsUtils.getObjectFromHex("${prefix}AbstractMapView", "mapState") as AbstractMapState?)
    }

    @MainThread
    fun persistToStorage(prefix: String) {
        PrefsUtils.putObjectAsHex("${prefix}AbstractMapView", "mapState",
                AbstractMapState().also { applyMapState(it) }
        )
    }

    /**
     * The default does nothing, so restoring has no effect unless this is overridden.
     */
    fun applyState(state: AbstractMapState?) {
    }

    fun saveState(outState: AbstractMapState) {
    }
}
